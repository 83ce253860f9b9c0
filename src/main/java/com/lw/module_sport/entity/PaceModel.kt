package com.lw.module_sport.entity

/**
 * Desc: One row of the pace list: [title] the kilometre (or mile), [time] its pace, [percent] the bar's
 * fill from 0 to 1 (0 hides the bar), [rank] the bar's colour (0 normal, 1 high, other relax).
 */
data class PaceModel(val title: String, val time: String, val percent: Float, val rank: Int)
