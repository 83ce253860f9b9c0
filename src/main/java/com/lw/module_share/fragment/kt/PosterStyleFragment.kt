/*
 * Switches the poster's figures between a row and a column. Each tap calls the activity's style
 * setter and then marks its own toggle selected and the other unselected. Neither toggle is marked
 * until the first tap.
 */
package com.lw.module_share.fragment.kt

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.lw.module_share.R
import com.lw.module_share.activity.kt.PosterSharingActivity

/**
 * Desc: 海报样式: the poster's figures in a row or in a column.
 */
class PosterStyleFragment : Fragment(R.layout.share_fragment_poster_style) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as PosterSharingActivity
        val horizontal = ViewCompat.requireViewById<TextView>(view, R.id.tv_horizontal)
        val vertical = ViewCompat.requireViewById<TextView>(view, R.id.tv_vertical)
        horizontal.setOnClickListener {
            activity.setHorizontalStyle()
            // isSelected only changes how the toggles look; the activity's style setter makes the
            // real change.
            horizontal.isSelected = true
            vertical.isSelected = false
        }
        vertical.setOnClickListener {
            activity.setVerticalStyle()
            vertical.isSelected = true
            horizontal.isSelected = false
        }
    }
}
