/*
 * Displays one growth-log entry read entirely from the launching intent: the time under
 * "growth_date", the text under "growth_content" and the image URLs under "growth_images". The
 * formatted time becomes the title and the text is shown as it is. The URLs are appended to
 * imageAdapter, and tapping an image starts ImagePreviewActivity with its URL in "image_url".
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import com.brarimex.lifescript.databinding.ActivityGrowthLensDetailBinding
import com.brarimex.lifescript.ui.adapter.ImageGrowthDetailAdapter
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.ext.formatYMDHM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 生长日志展示界面。
 *
 * 展示单条生长日志的时间、内容与图片。
 */
@AndroidEntryPoint
class GrowthLensDetailActivity : Hilt_GrowthLensDetailActivity<ActivityGrowthLensDetailBinding>() {

    companion object {
        const val NONE = 0
    }

    @Inject
    lateinit var logger: Logger

    // RecycleView适配器(Lazy init-懒加载)
    // A tapped image opens the full-screen preview.
    private val imageAdapter by lazy {
        ImageGrowthDetailAdapter { url -> startActivity(Intent(this, ImagePreviewActivity::class.java).putExtra("image_url", url)) }
    }

    /**
     * 负责onCreate()生命周期中的初始化逻辑
     */
    override fun onCreated() {
        // If "growth_date" is absent, the current time is used, so the title shows when the screen
        // opened.
        val createDate = intent.getLongExtra("growth_date", System.currentTimeMillis())
        // A missing "growth_content" gives null, which leaves tvContent blank.
        val content = intent.getStringExtra("growth_content")
        val imgList: List<String>? = intent.getStringArrayListExtra("growth_images")

        logger.d("onCreated(), createDate=$createDate, content=$content, imgList=$imgList")

        // 1.滑动关闭（滑动容器、内容View、背景遮罩、关闭按钮）
        setupSwipeDismiss(
            binding.swipeDismissLayout,
            binding.contentLayout,
            binding.viewDim,
            binding.ivClose
        )

        binding.tvTitle.text = createDate.formatYMDHM()
        binding.tvContent.text = content

        // 2.初始化recyclerview图片Image列表。
        binding.rcvImage.adapter = imageAdapter
        // 加载image图片
        if (imgList.isNullOrEmpty().not()) {
            val list = imageAdapter.items
            // seed is the item count before appending, which is the index of the first new row;
            // with 0 existing items and 3 URLs, rows 0 to 2 are reported as inserted.
            imageAdapter.items.size.also { seed ->
                list.addAll(imgList?.map { entry -> entry } ?: mutableListOf())
                imageAdapter.notifyItemRangeInserted(seed, imgList?.size ?: NONE)
            }
        }
    }

    override fun getViewBinding(): ActivityGrowthLensDetailBinding =
        ActivityGrowthLensDetailBinding.inflate(layoutInflater)
}
