/*
 * Shows three preset poster backgrounds with a check mark and passes a tapped preset's image to
 * PosterSharingActivity.setBackgroundImage. The camera and album buttons hand off to the
 * presenter, along with the activity and an RxPermissions bound to it. The checked flags live in
 * the adapter's own models. check() rewrites every flag, so at most one is set, and
 * posterBackgroundImage() clears them all when a photo replaces the preset.
 */
package com.lw.module_share.fragment.kt

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lw.commonsdk.contracts.UserContract
import com.lw.commonsdk.models.kt.PosterSharingModel
import com.lw.module_share.R
import com.lw.module_share.activity.kt.PosterSharingActivity
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Desc: 海报背景: a preset picture, or a photo from the camera or the album that the activity crops
 * (its onActivityResult) and then reports through posterBackgroundImage().
 */
class PosterBackgroundFragment : Fragment(R.layout.share_fragment_poster_background) {

    private val mPresenter = UserContract.Presenter()

    private val mAdapter = object : BaseQuickAdapter<PosterSharingModel, BaseViewHolder>(R.layout.sport_item_bill_style) {
        override fun convert(holder: BaseViewHolder, item: PosterSharingModel) {
            // item.image is a drawable resource id; the check overlay shows only while the model's
            // checked flag is true.
            holder.setImageResource(R.id.bg_share_iv, item.image)
                .setVisible(R.id.rl_checked, item.checked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException unless the host is PosterSharingActivity.
        val activity = requireActivity() as PosterSharingActivity
        val rxPermissions = RxPermissions(activity)
        ViewCompat.requireViewById<View>(view, R.id.tv_camera).setOnClickListener { mPresenter.openCamera(rxPermissions, activity) }
        ViewCompat.requireViewById<View>(view, R.id.tv_album).setOnClickListener { mPresenter.openAlbum(rxPermissions, activity) }
        // the first one is the poster layout's own background
        mAdapter.setList(listOf(R.mipmap.ic_share_default, R.mipmap.share_bg_run, R.mipmap.share_bg_riding)
            .mapIndexed { i, image -> PosterSharingModel(image, i == 0) })
        mAdapter.setOnItemClickListener { _, _, position ->
            check(position)
            // check() runs first, so tapping position 2 leaves the flags false, false, true before
            // the activity changes the poster.
            activity.setBackgroundImage(mAdapter.getItem(position).image)
        }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.recycler_view).adapter = mAdapter
    }

    /** The background is a photo now: no preset is checked. */
    fun posterBackgroundImage() = check(-1)

    private fun check(position: Int) {
        // Every model is rewritten, so -1 or any index outside the list leaves none checked.
        mAdapter.data.forEachIndexed { i, model -> model.checked = i == position }
        // The whole list is redrawn because both the old and the new checked rows change.
        mAdapter.notifyDataSetChanged()
    }
}
