package com.lw.commonsdk.models.kt

import androidx.annotation.DrawableRes

/**
 * Desc: 海报选项: a picture for the poster and whether it is the one in use.
 */
class PosterSharingModel(@DrawableRes val image: Int, var checked: Boolean)
