/*
 * Builds a shareable poster card for one finished sport session and lets the user restyle it
 * before sharing. initialize reads a SportModel from the launching intent, fills the card's
 * distance, time, calories, sport type, user name, date and avatar, then sets up a three-page
 * pager (style, background, font) whose fragments call back into the public setters to change
 * layout, colours, slogan and background image. The two style methods rewire the stat views'
 * constraints behind an animated transition. Background photos come from the camera or the album,
 * are cropped by UCrop, and are then loaded by Glide. Confirming snapshots the card into a static
 * memory cache under "share_image" and routes to the preview screen.
 */
package com.lw.module_share.activity.kt

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lw.commonsdk.base.BaseRequestActivity
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.contracts.UserContract
import com.lw.commonsdk.contracts.kt.ShareContract
import com.lw.commonsdk.core.RouterHub
import com.lw.commonsdk.dialog.DialogRequestStatusView
import com.lw.commonsdk.glide.GlideApp
import com.lw.commonsdk.interfaces.Callback
import com.lw.commonsdk.models.SportModel
import com.lw.commonsdk.models.kt.PosterSharingModel
import com.lw.commonsdk.utils.CameraPhotoHelper
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.utils.SharedPreferencesUtil
import com.lw.commonsdk.utils.TransitionManagerHelper
import com.lw.commonsdk.utils.ViewRoundUtil
import com.lw.module_share.R
import com.lw.module_share.databinding.ShareActivityPosterShareBinding
import com.lw.module_share.fragment.kt.PosterBackgroundFragment
import com.lw.module_share.fragment.kt.PosterFontColorFragment
import com.lw.module_share.fragment.kt.PosterStyleFragment
import com.yalantis.ucrop.UCrop
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Opened through ARouter by path. The caller must supply a SportModel extra named "sport_data",
 * because initialize casts it without a check.
 */
@Route(path = RouterHub.SHARE_POSTER_SHARING)
class PosterSharingActivity : BaseRequestActivity<ShareContract.Presenter>(), ShareContract.View, Callback {

    /**
     * Assigned at the start of initialize. Every other method reads its views through it, so none
     * of them may run before initialize.
     */
    private lateinit var mBinding: ShareActivityPosterShareBinding

    /**
     * Source of every number on the poster. A missing or differently typed extra fails at the cast
     * in initialize.
     */
    private lateinit var mSportModel: SportModel

    /**
     * Shared by both style methods. Each one clones the live layout first, so its edits start from
     * whatever the previous style left.
     */
    private lateinit var mConstraintSet: ConstraintSet

    private lateinit var titles: Array<String>

    /**
     * Order matters: 0 is style, 1 is background and 2 is font colour. onActivityResult casts
     * index 1 to PosterBackgroundFragment, and the pager shows these exact instances.
     */
    val mChildFragments = ArrayList<Fragment>()

    /**
     * Fonts for unselected and selected tab titles. They are loaded before TabLayoutMediator
     * builds the tab views, because createTabView reads them.
     */
    private lateinit var normalFont: Typeface
    private lateinit var boldFont: Typeface


    override fun createRequestView(): RequestContract.View {
        return DialogRequestStatusView(this, StringUtils.getString(R.string.public_downloading))
    }

    override fun getLayoutID(): Int {
        return R.layout.share_activity_poster_share
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding = ShareActivityPosterShareBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.included.tvTitle.text = StringUtils.getString(R.string.public_share_poster)
        mBinding.included.tvAction.text = StringUtils.getString(R.string.public_confirm)
        mSportModel = intent.getSerializableExtra("sport_data") as SportModel
        mBinding.included.tvAction.setOnClickListener {

            // The bitmap is taken from constrainRoot at click time, so it includes the current
            // style, colours and background. It is handed over through the memory cache, not the
            // intent.
            CacheMemoryStaticUtils.put("share_image", ConvertUtils.view2Bitmap(mBinding.constrainRoot))
            ARouter.getInstance().build(RouterHub.SHARE_POSTER_PREVIEW).navigation()

        }
        mBinding.included.ivBack.setOnClickListener {
            finish()
        }
        ViewRoundUtil.setRoundRect(mBinding.constrainRoot, ConvertUtils.dp2px(5f).toFloat())

        mConstraintSet = ConstraintSet()


        // Must run after mSportModel is read, since it dereferences it.
        initShareData()

        titles = arrayOf(getString(R.string.public_style), getString(R.string.public_bg), getString(R.string.public_font))
        // The !! throws if the font resource cannot be resolved.
        normalFont = ResourcesCompat.getFont(this, R.font.ali_regular)!!
        boldFont = ResourcesCompat.getFont(this, R.font.ali_medium)!!

        // After a recreation the pager's own restored fragments (tags "f0".."f2") are the ones shown.
        mChildFragments.add(supportFragmentManager.findFragmentByTag("f0") ?: PosterStyleFragment())
        mChildFragments.add(supportFragmentManager.findFragmentByTag("f1") ?: PosterBackgroundFragment())
        mChildFragments.add(supportFragmentManager.findFragmentByTag("f2") ?: PosterFontColorFragment())

        mBinding.viewPager2.apply {
            // First access to the lazy adapter happens here, after mChildFragments is filled.
            adapter = mFragmentAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps all three pages alive, so their views stay findable by tag. This also keeps
            // the background fragment's view around when a crop result arrives.
            offscreenPageLimit = mChildFragments.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateViewPagerHeight(position)
                }
            })

        }

        // 初始化TabLayout
        for (i in titles.indices){
            val tab = mBinding.tabLayout.newTab()
            mBinding.tabLayout.addTab(tab)
        }

        // The mediator makes one tab per adapter item. titles[position] needs titles to have at
        // least as many entries as mChildFragments; both have three.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager2
        ) { tab, position -> tab.customView = createTabView(titles[position], position) }.attach()


        // 设置Tab的切换监听器
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selected styling is 16sp and medium font, unselected is 14sp and regular.
            // createTabView uses the same values so the initial tab matches.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 当Tab被选中时执行相应的操作
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.textSize = 16f
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.typeface = boldFont
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.isSelected = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 当Tab被取消选中时执行相应的操作
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.textSize = 14f
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.typeface = normalFont
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.isSelected = false
            }

            // Reselecting a tab changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private val mFragmentAdapter by lazy {
        object : FragmentStateAdapter(this){

            override fun getItemCount(): Int {
                return mChildFragments.size
            }

            /**
             * Returns the held instance instead of a new one, so the setters and the crop path
             * reach the same object the pager displays.
             */
            override fun createFragment(position: Int): Fragment {
                return mChildFragments[position]
            }

        }
    }



    /**
     * Camera and album results are sent on to the cropper, and the crop output becomes the card
     * background.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e("clx","------裁剪错误" + data)
        // RESULT_OK is handled and a crop error logged; cancelled camera, gallery or crop results
        // change nothing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                UserContract.REQUEST_CAMERA -> {
                    // The camera writes to CameraPhotoHelper's thumb file, so that file's URI is
                    // what gets cropped. It uses the same crop arguments as the album path.
                    CameraPhotoHelper.cropImage(
                        this,
                        UriUtils.file2Uri(CameraPhotoHelper.getThumbUri(this)),
                        375,
                        556,
                        false
                    )
                }

                UserContract.REQUEST_ALBUM -> {
                    // The !! throws if the album result carries no data URI.
                    val uri = data?.data!!
                    CameraPhotoHelper.cropImage(this, uri, 375, 556, false)
                }

                UCrop.REQUEST_CROP -> {
                    // Loads the cropped image first, then notifies the background fragment.
                    setBackgroundImage(UCrop.getOutput(data!!))
                    val fragment = mChildFragments[1] as PosterBackgroundFragment
                    fragment.posterBackgroundImage()
                }

            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The error is read only when an intent came back; otherwise "null" is logged.
            LogUtils.e("clx","------裁剪错误" + data?.let { UCrop.getError(it) })
        }
    }


    private fun initShareData() {

        // 保留两位小数，不四舍五入,向下取整
        val format = DecimalFormat("#.##")
        // FLOOR cuts the value off instead of rounding. For example, 5.239 becomes "5.23" and 5.0
        // becomes "5".
        format.roundingMode = RoundingMode.FLOOR

        // The stored distance is shown as-is when the unit label is "km". Otherwise it is
        // multiplied by the km-to-mile factor, so 10 becomes 6.2137 and is shown as "6.21".
        mBinding.tvDistanceData.text = format.format(
            if (StringUtils.equals(
                    SharedPreferencesUtil.getInstance().labelDistance,"km"
                )
            ) mSportModel.distance
            else mSportModel.distance * 0.62137
        )

        mBinding.tvDistanceLabel.text = SharedPreferencesUtil.getInstance().labelDistance
        mBinding.tvTimeData.text = DateUtil.secToTime(mSportModel.duration)
        // toInt truncates, so 123.9 calories shows as "123".
        mBinding.tvCaloriesData.text = mSportModel.calories.toInt().toString()

        mBinding.tvAppName.text = StringUtils.getString(R.string.app_name)

        // Two type codes map to each label. Every other code, including unknown ones, falls
        // through to the mountain text.
        when (mSportModel.sportType){
            1, 15 ->
                mBinding.tvSportType.text = StringUtils.getString(R.string.public_outdoor_run)
            2, 17 -> mBinding.tvSportType.text = StringUtils.getString(R.string.public_riding)
            3, 31 -> mBinding.tvSportType.text = StringUtils.getString(R.string.public_walk)
            else -> mBinding.tvSportType.text = StringUtils.getString(R.string.public_mountain)
        }

        mBinding.tvUserName.text = SharedPreferencesUtil.getInstance().userName
        mBinding.tvShareTime.text = DateUtil.format(mSportModel.time, 5)

        GlideApp.with(this).load(SharedPreferencesUtil.getInstance().userAvatars).avatar()
            .into(mBinding.ivAvatars)
    }

    /**
     * Required by ShareContract.View but does nothing here.
     */
    override fun renderShareImage(entities: List<PosterSharingModel>, type: Int) {

    }


    /**
     * FragmentStateAdapter fragments are tagged "f" plus the item id, which by default equals the
     * position. Measuring with UNSPECIFIED gives the page's natural height, and 150dp is added on
     * top. For example, a 400px page becomes 400 + dp2px(150). If the page has no view yet, the
     * height is left unchanged.
     */
    private fun updateViewPagerHeight(position: Int) {
        val fragment = supportFragmentManager.findFragmentByTag("f${position}")
        val view = fragment?.view
        if (view != null) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val height = view.measuredHeight
            val params = mBinding.viewPager2.layoutParams
            params.height = height + ConvertUtils.dp2px(150f)
            mBinding.viewPager2.layoutParams = params
        }
    }


    private fun createTabView(title: String, index: Int): View {
        // Inflated with a null parent, so the layout params of the root are not applied. The
        // mediator sets the result as the tab's custom view.
        val view = LayoutInflater.from(this).inflate(R.layout.public_tab_text, null)
        view.findViewById<TextView>(R.id.tv_title)?.text = title
        view.findViewById<TextView>(R.id.tv_title)?.isSelected = false

        // Tab 0 starts styled as selected, matching the pager's first page.
        if (index == 0){
            // 默认选中第一项
            view.findViewById<TextView>(R.id.tv_title)?.textSize = 16f
            view.findViewById<TextView>(R.id.tv_title)?.typeface = boldFont
        }else {
            view.findViewById<TextView>(R.id.tv_title)?.textSize = 14f
            view.findViewById<TextView>(R.id.tv_title)?.typeface = normalFont
        }

        return view
    }


    /**
     * Puts distance, time and calories in a single row, 20dp above the bottom of ivBgImage.
     * Distance sits at the parent start, time after the distance label, and calories after time.
     * The distance caption is shown and the distance value is 16sp.
     */
    fun setHorizontalStyle() {
        TransitionManagerHelper.beginDelayedTransition(mBinding.constrainRoot)

        mBinding.tvDistance.visibility = View.VISIBLE
        mBinding.tvDistanceData.setTextSize( 16f)

        // Cloning captures all current constraints. connect replaces only the named anchors, so
        // any anchors the vertical style set on other sides stay in place.
        mConstraintSet.clone(mBinding.constrainRoot)
        mConstraintSet.connect(
            mBinding.tvDistanceData.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        mConstraintSet.connect(
            mBinding.tvDistanceData.id,
            ConstraintSet.BOTTOM,
            mBinding.ivBgImage.id, ConstraintSet.BOTTOM, ConvertUtils.dp2px(20f)
        )
        mConstraintSet.connect(
            mBinding.tvTimeData.id,
            ConstraintSet.START,
            mBinding.tvDistanceLabel.id, ConstraintSet.END,
        )
        mConstraintSet.connect(
            mBinding.tvTimeData.id,
            ConstraintSet.BOTTOM,
            mBinding.ivBgImage.id, ConstraintSet.BOTTOM, ConvertUtils.dp2px(20f)
        )

        mConstraintSet.connect(
            mBinding.tvCaloriesData.id,
            ConstraintSet.START,
            mBinding.tvTimeData.id, ConstraintSet.END,
        )
        mConstraintSet.connect(
            mBinding.tvCaloriesData.id,
            ConstraintSet.BOTTOM,
            mBinding.ivBgImage.id, ConstraintSet.BOTTOM, ConvertUtils.dp2px(20f)
        )

        mConstraintSet.applyTo(mBinding.constrainRoot)

    }

    /**
     * Stacks the stats at the parent start. Calories sit 10dp above the bottom of ivBgImage, time
     * 10dp above the calories caption, and distance above the time caption. The distance caption
     * is hidden and the distance value is enlarged to 22sp.
     */
    fun setVerticalStyle() {
        TransitionManagerHelper.beginDelayedTransition(mBinding.constrainRoot)


        mBinding.tvDistance.visibility = View.GONE
        mBinding.tvDistanceData.setTextSize( 22f)

        mConstraintSet.clone(mBinding.constrainRoot)
        mConstraintSet.connect(
            mBinding.tvCaloriesData.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )

        mConstraintSet.connect(
            mBinding.tvCaloriesData.id,
            ConstraintSet.BOTTOM,
            mBinding.ivBgImage.id, ConstraintSet.BOTTOM, ConvertUtils.dp2px(10f)
        )

        mConstraintSet.connect(
            mBinding.tvTimeData.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        mConstraintSet.connect(
            mBinding.tvTimeData.id,
            ConstraintSet.BOTTOM,
            mBinding.tvCalories.id, ConstraintSet.TOP, ConvertUtils.dp2px(10f)
        )

        mConstraintSet.connect(
            mBinding.tvDistanceData.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        mConstraintSet.connect(
            mBinding.tvDistanceData.id,
            ConstraintSet.BOTTOM,
            mBinding.tvTime.id, ConstraintSet.TOP,
        )


        mConstraintSet.applyTo(mBinding.constrainRoot)

    }


    /**
     * A null typeface makes the TextView fall back to its default.
     */
    fun setSloganTypeface(typeface: Typeface?) {
        mBinding.tvSlogan.typeface = typeface
    }

    fun setSloganText(text: String) {
        mBinding.tvSlogan.text = text
    }

    /**
     * color is a colour resource id, which ColorUtils resolves to an ARGB value.
     */
    fun setSloganColor(color: Int) {
        mBinding.tvSlogan.setTextColor(ColorUtils.getColor(color))
    }

    /**
     * Applies one colour to all eight stat captions, values and labels, keeping them uniform.
     */
    fun setSportDataColor(color: Int) {
        mBinding.tvDistance.setTextColor(ColorUtils.getColor(color))
        mBinding.tvDistanceData.setTextColor(ColorUtils.getColor(color))
        mBinding.tvDistanceLabel.setTextColor(ColorUtils.getColor(color))
        mBinding.tvTime.setTextColor(ColorUtils.getColor(color))
        mBinding.tvTimeData.setTextColor(ColorUtils.getColor(color))
        mBinding.tvCalories.setTextColor(ColorUtils.getColor(color))
        mBinding.tvCaloriesData.setTextColor(ColorUtils.getColor(color))
        mBinding.tvCaloriesLabel.setTextColor(ColorUtils.getColor(color))
    }

    /**
     * Accepts any model Glide can load, such as the crop output URI. Using applicationContext
     * means the request is not tied to this activity's lifecycle.
     */
    fun setBackgroundImage(imagePath: Any?){
        GlideApp.with(applicationContext).load(imagePath)
            .into(mBinding.ivBgImage)
    }


}
