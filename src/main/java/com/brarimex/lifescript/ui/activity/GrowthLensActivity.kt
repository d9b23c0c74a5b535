/*
 * Runs the growth-log screen: an editor with an image strip, and below it the list of saved
 * entries. imageAdapter holds the images chosen for the next entry, and growthAdapter shows the
 * entries fetched through GrowthLensViewModel. Tapping complete saves the text together with the
 * images that have a file. On success it clears the text and calls loadGrowthLens again, the same
 * method onCreated calls last.
 */
package com.brarimex.lifescript.ui.activity

import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityGrowthLensBinding
import com.brarimex.lifescript.ui.adapter.GrowthLensAdapter
import com.brarimex.lifescript.ui.adapter.ImageUploadAdapter
import com.brarimex.lifescript.ui.dialog.ConfigurableDialog
import com.brarimex.lifescript.viewmodel.GrowthLensViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 生长日志界面。
 *
 * 编辑并提交记录内容，展示已有的生长日志列表。
 */
@AndroidEntryPoint
class GrowthLensActivity : Hilt_GrowthLensActivity<ActivityGrowthLensBinding>() {
    companion object {
        const val NONE = 0
    }

    @Inject
    lateinit var logger: Logger

    val viewModel by viewModels<GrowthLensViewModel>()

    // RecycleView适配器(Lazy init-懒加载)
    val imageAdapter by lazy { ImageUploadAdapter { GrowthLensCallback(this, 2)() } }
    /**
     * Both adapters are lazy, so each is first built when onCreated assigns it to its
     * RecyclerView.
     */
    val growthAdapter by lazy { GrowthLensAdapter(GrowthLensCallback2(this, 4), GrowthLensCallback3(this, 3)) }

    // 权限请求启动器
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    var dialog: ConfigurableDialog? = null

    /**
     * 负责onCreate()生命周期中的初始化逻辑
     */
    override fun onCreated() {
        // 1.滑动关闭（滑动容器、内容View、背景遮罩、关闭按钮）
        setupSwipeDismiss(
            binding.swipeDismissLayout,
            binding.contentLayout,
            binding.viewDim,
            binding.ivClose
        )

        // 2. 配置图片列表与生长日志列表
        binding.rcvImage.adapter = imageAdapter
        binding.rcvGrowthList.adapter = growthAdapter

        // 3. 注册权限请求启动器
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (!granted) {
                    showToast(getString(R.string.permission_required))
                }
            }

        // 4. 编辑框内滑动时，禁止父布局拦截滑动事件。
        binding.edtContent.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
            // Returning false leaves the event unconsumed, so the EditText still handles taps,
            // cursor moves and scrolling itself.
            false
        }

        binding.apply {
            /**
             * 编辑框输入字数
             */
            edtContent.doAfterTextChanged {
                tvNumber.text = (it?.length ?: 0).toString()
            }

            /**
             * 完成
             */
            tvComplete.setOnClickListener {
                val content = binding.edtContent.text?.toString()
                if (content.isNullOrBlank()) {
                    // Blank content is ignored silently, with no toast.
                    return@setOnClickListener
                }

                // mapNotNull drops images whose file is null, so only images backed by a file are
                // sent; for example, three images with one null file send two files.
                viewModel.saveGrowthLens(
                    content = content,
                    imageFiles = imageAdapter.images.mapNotNull { it.file },
                    onSuccess = {
                        binding.edtContent.text = null
                        loadGrowthLens()
                    })
            }
        }

        // 5. 获取生长日志列表
        loadGrowthLens()
    }

    override fun getViewBinding(): ActivityGrowthLensBinding =
        ActivityGrowthLensBinding.inflate(layoutInflater)

    // 获取生长日志列表
    fun loadGrowthLens() {
        // Both outcomes replace the whole list: a null result and a failure both submit an empty
        // list, so a failed reload also clears entries already on screen.
        viewModel.fetchGrowthLens(
            onStart = {},
            onSuccess = { list -> growthAdapter.submitList(list ?: emptyList()) },
            onFail = { _, _ -> growthAdapter.submitList(emptyList()) })
    }
}
