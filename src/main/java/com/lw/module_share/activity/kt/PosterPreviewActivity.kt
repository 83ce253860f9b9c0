/*
 * Shows a poster bitmap taken from an in-memory cache under the title bar; the back button closes
 * the screen.
 */
package com.lw.module_share.activity.kt

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.lw.commonres.databinding.PublicLayoutTitleBinding
import com.lw.commonsdk.core.RouterHub
import com.lw.module_share.R

/**
 * Desc: 海报预览: the poster that PosterSharingActivity cached under "share_image".
 */
@Route(path = RouterHub.SHARE_POSTER_PREVIEW)
class PosterPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_activity_poster_preview)
        val title = PublicLayoutTitleBinding.bind(ActivityCompat.requireViewById(this, R.id.included))
        title.tvTitle.setText(R.string.public_share_poster)
        title.ivBack.setOnClickListener { finish() }
        // The cache lives in memory only, so the key must be filled in this same process before
        // the screen opens. Otherwise there is no bitmap to show.
        ActivityCompat.requireViewById<ImageView>(this, R.id.iv_poster).setImageBitmap(CacheMemoryStaticUtils.get<Bitmap>("share_image"))
    }
}
