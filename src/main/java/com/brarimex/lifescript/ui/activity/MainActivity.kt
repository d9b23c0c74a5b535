/*
 * Hosts the main screen: a radio-group bottom bar swaps among the home, action and me fragments,
 * which share one container, and a recording fragment is added beside them. showFragment is the
 * single switching path, and fragmentStack is the list of fragments it hides and shows. The lazy
 * fragment properties reuse instances restored by tag, so a recreated activity does not stack
 * duplicates. The tab is chosen from the "tab_index" extra in onCreated and again in onNewIntent,
 * where a "refresh_target" extra also refreshes home data.
 */
package com.brarimex.lifescript.ui.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.api.DailySummaryApi
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityMainBinding
import com.brarimex.lifescript.ui.fragment.ActionFragment
import com.brarimex.lifescript.ui.fragment.HomeFragment
import com.brarimex.lifescript.ui.fragment.MeFragment
import com.brarimex.lifescript.ui.fragment.RecordingFragment
import com.brarimex.lifescript.util.ScreenshotObserver
import com.brarimex.lifescript.viewmodel.LauncherViewModel
import com.brarimex.lifescript.viewmodel.MainViewModel
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.util.ActivityCollector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var dailySummaryApi: DailySummaryApi

    val mainViewModel: MainViewModel by viewModels()
    private val launcherViewModel: LauncherViewModel by viewModels()
    private var mediaObserver: ScreenshotObserver? = null

    override fun getViewBinding() =
        ActivityMainBinding.inflate(layoutInflater)

    // 使用 Lazy 确保只初始化一次
    val homeFragment by lazy {
        // The lookup uses the class-name tag, which is the same tag showFragment uses when adding.
        // After recreation the restored instance is reused instead of a second copy being added to
        // fl_container.
        supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as? HomeFragment
            ?: HomeFragment.newInstance()
    }
    internal val actionFragment by lazy {
        supportFragmentManager.findFragmentByTag(ActionFragment::class.java.name) as? ActionFragment
            ?: ActionFragment()
    }
    internal val meFragment by lazy {
        supportFragmentManager.findFragmentByTag(MeFragment::class.java.name) as? MeFragment
            ?: MeFragment()
    }
    /**
     * This tag matches the manual add in onCreated. This fragment is not in the tab list that
     * showFragment collects, so showFragment neither hides nor shows it unless it is passed in.
     */
    internal val recordingFragment by lazy { // 录音Fragment
        supportFragmentManager.findFragmentByTag(RecordingFragment::class.java.name) as? RecordingFragment
            ?: RecordingFragment()
    }

    /**
     * Only RESULT_OK with EXTRA_REFRESH_HOME set to true refreshes home. A missing data intent or
     * a missing extra counts as false through the == true check.
     */
    private val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val shouldRefreshHome = result.data?.getBooleanExtra(
                    MineSettingsActivity.EXTRA_REFRESH_HOME,
                    false
                ) == true

                // 处理返回结果
                if (shouldRefreshHome) {
                    homeFragment.refreshTargetData()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Entries are only ever added, never removed, so this list holds every fragment shown so far
     * plus any restored tabs.
     */
    private val fragmentStack = mutableListOf<Fragment>()

    var dirty = false

    // 在顶部主页
    companion object {
        private const val HOME_TAB_INDEX = 0
    }

    /**
     * Adds the fragment to fl_container only on first use and records it, and any restored tab
     * fragment, in fragmentStack, then
     * hides every other tracked fragment and shows the target. Each step is its own transaction,
     * and allowing state loss keeps calls made after state is saved from throwing. Only fragments
     * passed through here, and restored tab fragments, are tracked.
     */
    fun showFragment(fragment: Fragment) {
        // 首次显示时添加到容器
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, fragment, fragment.javaClass.name)
                .commitAllowingStateLoss()
            fragmentStack.add(fragment)
        }
        // 恢复的Fragment也纳入管理
        listOf(homeFragment, actionFragment, meFragment).forEach {
            // Reading the lazy properties creates any tab fragment not yet made. Only fragments
            // already attached, such as those restored after recreation, get tracked, so they are
            // hidden as well.
            if (it.isAdded && it !in fragmentStack) fragmentStack.add(it)
        }
        // 隐藏其他Fragment
        fragmentStack.forEach {
            if (it != fragment) {
                supportFragmentManager.beginTransaction()
                    .hide(it)
                    .commitAllowingStateLoss()
            }
        }
        // 显示目标Fragment
        supportFragmentManager.beginTransaction()
            .show(fragment)
            .commitAllowingStateLoss()
    }

    override fun onCreated() {
        val lang = java.util.Locale.getDefault().language
        val langTag = java.util.Locale.getDefault().toLanguageTag()
        logger.d("onCreated(), language:$lang, languageTag:$langTag")

        UserActionLogger.log("主页 创建开始")

        // 上报设备信息到后台
        launcherViewModel.reportDeviceInfoToBackend()

        UserActionLogger.log("主页 views() 开始")

        // 先尝试从 Intent 中解析 tab_index
        val tabIndex = intent.getIntExtra("tab_index", HOME_TAB_INDEX)
        when (tabIndex) {
            1 -> {
                // Action tab
                binding.rbAction.isChecked = true
                showFragment(actionFragment)
            }
            3 -> {
                // Me tab
                binding.rbMe.isChecked = true
                showFragment(meFragment)
            }
            else -> {
                // 默认显示 homeFragment
                showFragment(homeFragment)
            }
        }
        UserActionLogger.log("主页 showFragment 完成")

        // From here on, checking a radio button, whether by a tap or in code as onNewIntent does,
        // goes through showFragment.
        binding.rgMain.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_home -> {
                    UserActionLogger.log("主页 点击底部【首页】")
                    showFragment(homeFragment)
                }

                R.id.rb_action -> {
                    UserActionLogger.log("主页 点击底部【日志】")
                    showFragment(actionFragment)
                }

                R.id.rb_me -> {
                    UserActionLogger.log("主页 点击底部【我的】")
                    showFragment(meFragment)
                }
            }
        }

        // MainInitTask runs on the IO dispatcher inside lifecycleScope, so it is cancelled when
        // the activity is destroyed and runs off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            MainInitTask(this@MainActivity).run()
        }

        ActivityCollector.finish(StartLoginActivity::class.java)

        // Android 13及以上请求通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions
            // skip the request. 1001 is the request code passed with it.
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                        1001
                    )
                }
            }
        }

        // 初始化录音Fragment回调
        UserActionLogger.log("开始设置录音Fragment")
        // The callbacks are given empty lambdas, and the result and error callbacks are set to
        // null, before the fragment is attached.
        recordingFragment.apply {
            onRecordStart = { /* 录音开始处理 */ }
            onRecordStop = { /* 录音停止处理 */ }
            onRecordCancel = { /* 录音取消处理 */ }
            onPlaybackEnd = { /* 播放结束处理 */ }
            onResultCallback = null
            onErrorCallback = null
        }
        if (!recordingFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, recordingFragment, RecordingFragment::class.java.name)
                .commitAllowingStateLoss()
            UserActionLogger.log("录音Fragment已添加到容器")
        }

        // Posting defers the measurement until after layout, because widths read earlier would be
        // 0. The shift centres tvAi over the middle third of the bar. With a root width of 1080,
        // paddingLeft 24 and an rbAction width of 200, screenWidth is 1032 and 1032 / 3 is 344 in
        // integer math, so shift is (344 - 200) / 2 + 1 = 73 px. The red dot gets the same shift,
        // so the two stay aligned.
        binding.root.post {
            // 获取rbAction的实际宽度
            val actionWidth = binding.rbAction.width
            // 计算屏幕宽度（减去左右padding）
            val screenWidth = binding.root.width - (2 * binding.rgMain.paddingLeft)
            // 计算居中偏移量：这里是微调1px
            val shift = ((screenWidth / 3) - actionWidth) / 2f + 1f

            // 使用ObjectAnimator平移图标
            var animator = ObjectAnimator.ofFloat(binding.tvAi, "translationX", shift)
            animator.duration = 300 // 动画时长
            animator.interpolator = DecelerateInterpolator() // 减速插值器
            animator.start()

            // 同步平移红点
            animator = ObjectAnimator.ofFloat(binding.viewCoachRedDot, "translationX", shift)
            animator.duration = 300
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }

        UserActionLogger.log("主页 views() 完成")

        binding.tvAi.setOnClickListener {
            startActivity(Intent(this, AIChatActivity::class.java))
        }

        // 创建媒体库观察者，监听截图
        mediaObserver = ScreenshotObserver(this, ScreenshotListener(this))

        lifecycleScope.launch {
            initUmengPushToken()
        }

        lifecycleScope.launch {
        }

        UserActionLogger.log("主页 创建完成")
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaObserver = null
        // 注销 ActivityResultLauncher
        startActivityLauncher.unregister()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent) // 更新 Intent，后续 getIntent() 才能取到新值

        // Handle tab switching
        val tabIndex = intent?.getIntExtra("tab_index", -1) ?: -1
        if (tabIndex >= 0) {
            when (tabIndex) {
                0 -> { // Home tab
                    binding.rbHome.isChecked = true
                    showFragment(homeFragment)
                }
                1 -> { // Action tab
                    binding.rbAction.isChecked = true
                    showFragment(actionFragment)
                }
                3 -> { // Me tab
                    binding.rbMe.isChecked = true
                    showFragment(meFragment)
                }
            }
        }

        // A stage_id of 0 or below, including the -1 default, is passed as null; for example,
        // stage_id=5 refreshes with 5. refreshTargetData runs only if home is already added,
        // because an add that showFragment commits is asynchronous.
        val refreshTarget = intent?.getBooleanExtra("refresh_target", false) ?: false

        if (refreshTarget) {
            val stageId = intent?.getIntExtra("stage_id", -1) ?: -1

            android.util.Log.d("MainActivity", "handleRefreshTarget(), refreshTarget=$refreshTarget, stageId=$stageId")

            // 切换到首页
            binding.rbHome.isChecked = true
            showFragment(homeFragment)

            // 确保 HomeFragment 已添加到容器后再刷新数据
            if (homeFragment.isAdded) {
                homeFragment.refreshTargetData(stageId.takeIf { it > 0 })
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mediaObserver?.let { it.contentResolver.unregisterContentObserver(it) }

    }

    override fun onResume() {
        super.onResume()
        // 注册媒体库观察者
        mediaObserver?.let {
            // notifyForDescendants is true, so a change to any single image URI under the external
            // images collection also notifies the observer.
            it.contentResolver.registerContentObserver(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                it
            )
        }
        // The count is fetched again on every resume. The dot shows only when the count is above
        // 0, and on any error the dot keeps its previous visibility and the error is logged.
        lifecycleScope.launch {
            try {
                binding.viewCoachRedDot.isVisible = dailySummaryApi.unreadCount().data > 0
            } catch (e: Exception) {
                logger.d("unreadCount(), error=$e")
            }
        }
    }

}
