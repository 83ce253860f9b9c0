/*
 * Builds its pickers in code and forwards each choice straight to PosterSharingActivity. Every
 * edit of the text field goes to setSloganText, each "Aa" sample sends its typeface, and two rows
 * of colour squares go to setSloganColor and setSportDataColor. Both rows are built from the same
 * colors array. No choice is stored here; the activity keeps the poster's state.
 */
package com.lw.module_share.fragment.kt

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lw.module_share.R
import com.lw.module_share.activity.kt.PosterSharingActivity

/**
 * Desc: 海报文字: the slogan's text, typeface and colour, and the colour of the sport figures.
 */
class PosterFontColorFragment : Fragment(R.layout.share_fragment_poster_font_color) {

    private val colors = intArrayOf(R.color.share_white, R.color.public_text_black, R.color.share_yellow, R.color.public_blue)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as PosterSharingActivity
        ViewCompat.requireViewById<EditText>(view, R.id.et_content).doAfterTextChanged { activity.setSloganText(it.toString()) }
        // This order is the samples' left-to-right order, and the first is the platform's bold
        // default.
        val fonts = listOf(Typeface.DEFAULT_BOLD, ResourcesCompat.getFont(activity, R.font.ali_regular),
            ResourcesCompat.getFont(activity, R.font.ali_medium))
        val fontRow = ViewCompat.requireViewById<LinearLayout>(view, R.id.ll_fonts)
        fonts.forEach { font ->
            fontRow.addView(TextView(activity).apply {
                text = "Aa"
                textSize = 20f
                typeface = font
                // Each sample is drawn in its own typeface, so it previews what a tap applies.
                setOnClickListener { activity.setSloganTypeface(font) }
            }, itemParams())
        }
        addColors(ViewCompat.requireViewById(view, R.id.ll_slogan_colors)) { activity.setSloganColor(it) }
        addColors(ViewCompat.requireViewById(view, R.id.ll_data_colors)) { activity.setSportDataColor(it) }
    }

    /**
     * pick receives the colour resource id, such as R.color.share_yellow, not a resolved colour
     * int.
     */
    private fun addColors(row: LinearLayout, pick: (Int) -> Unit) = colors.forEach { color ->
        row.addView(View(requireContext()).apply {
            // The id is resolved to a colour here only to paint the square.
            setBackgroundColor(ColorUtils.getColor(color))
            setOnClickListener { pick(color) }
        }, itemParams())
    }

    /**
     * Each call makes a new 36dp square with a 12dp gap after it, since every added child needs
     * its own LayoutParams.
     */
    private fun itemParams() = LinearLayout.LayoutParams(ConvertUtils.dp2px(36f), ConvertUtils.dp2px(36f))
        .apply { marginEnd = ConvertUtils.dp2px(12f) }
}
