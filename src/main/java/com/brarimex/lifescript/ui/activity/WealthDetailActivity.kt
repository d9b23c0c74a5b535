/*
 * Shows the detail screen for one wealth category, whose type and name arrive as intent extras.
 * onCreated reads them, builds the history adapter, tints the score views with the category color,
 * wires the click handlers and then calls loadData. loadData shows a cached WealthDetail if it is
 * under five minutes old, then always asks MainViewModel for fresh data; on success it updates the
 * companion cache and calls bindDetail. bindDetail switches between the data and empty layouts and
 * builds the history list. onCalibrateClick either opens the pay plan screen or launches
 * calibration, and an OK result from calibration reloads the data.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.WealthDetail
import com.brarimex.data.network.response.model.WealthFactor
import com.brarimex.data.network.response.model.WealthHistoryPoint
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityWealthDetailBinding
import com.brarimex.lifescript.ui.adapter.WealthHistoryAdapter
import com.brarimex.lifescript.viewmodel.MainViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import app.media.TextViewUtils
import java.math.BigDecimal
import java.math.BigInteger
import javax.inject.Inject

@AndroidEntryPoint
class WealthDetailActivity : Hilt_WealthDetailActivity<ActivityWealthDetailBinding>() {

    @Inject
    lateinit var logger: Logger

    private val viewModel: MainViewModel by viewModels()
    /**
     * Membership is read from UserCache once, on first access. A VIP change while this activity is
     * open is not picked up.
     */
    private val isMemberLazy = lazy { UserCache.getUserInfo()?.isVip == true }

    internal lateinit var wealthType: String
    var wealthName: String = ""
    /**
     * Stays false until bindDetail runs, so a click before any data arrives goes straight to
     * calibration.
     */
    private var hasData: Boolean = false
    @JvmField
    var loadingView: View? = null
    private lateinit var historyAdapter: WealthHistoryAdapter

    /**
     * Registered as a property initializer, so registration happens before the activity starts,
     * which the result API requires. The screen reloads only when calibration reports RESULT_OK.
     */
    private val calibrateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) loadData()
    }

    override fun getViewBinding(): ActivityWealthDetailBinding = ActivityWealthDetailBinding.inflate(layoutInflater)

    override fun onCreated() {
        // Without a type nothing can be loaded or colored, so the activity finishes and the return
        // skips the rest of setup.
        wealthType = intent.getStringExtra("params_wealth_type") ?: run {
            Log.w("WealthDetailActivity", "onCreated(), missing params_wealth_type, finishing")
            finish()
            return
        }
        wealthName = intent.getStringExtra("params_wealth_name") ?: ""

        // 初始化历史列表
        historyAdapter = WealthHistoryAdapter(
            colorForWealthType(wealthType),
            isMemberLazy.value,
            { },
            { onCalibrateClick() }
        )

        binding.rcvHistory.adapter = historyAdapter
        binding.tvTitle.text = wealthName.ifEmpty { wealthType }
        // Unknown types fall back to the TIME string, the same fallback colorForWealthType uses.
        binding.tvTitleEn.text = getString(
            when (wealthType) {
                "SOCIAL" -> R.string.wealth_social_en
                "FINANCIAL" -> R.string.wealth_financial_en
                "PHYSICAL" -> R.string.wealth_physical_en
                "TIME" -> R.string.wealth_time_en
                "SPIRITUAL" -> R.string.wealth_spiritual_en
                else -> R.string.wealth_time_en
            }
        )

        val accentColor = ContextCompat.getColor(this, colorForWealthType(wealthType))
        binding.tvCurrentScore.setTextColor(accentColor)
        binding.tvAvgValue.setTextColor(accentColor)
        binding.tvMaxValue.setTextColor(accentColor)
        binding.tvMinValue.setTextColor(accentColor)
        binding.tvCalibrate.setTextColor(accentColor)
        binding.tvHelp.setTextColor(accentColor)

        setupSwipeDismiss(binding.swipeDismissLayout, binding.contentLayout, binding.viewDim, binding.ivClose)
        loadingView = TextViewUtils.attachStateView(binding.contentLayout)

        binding.tvCalibrate.setOnClickListener { onCalibrateClick() }
        binding.tvHelp.setOnClickListener(WealthDetailClickListener(this, 1))
        binding.btnEmptyAction.setOnClickListener { onCalibrateClick() }

        loadData()
    }

    internal fun loadData() {
        // 详情内置 5 分钟缓存
        val cached = cachedDetails[wealthType]?.takeIf {
            // A detail without a timestamp counts as expired.
            val ts = cacheTimestamps[wealthType] ?: return@takeIf false
            System.currentTimeMillis() - ts < CACHE_TTL
        }
        // needRefresh means nothing is shown yet, so this call owns the loading view. When cached
        // data is shown, the fetch below updates it without a spinner.
        val needRefresh = cached == null
        cached?.let { bindDetail(it) }
        if (cached != null) loadingView?.let(TextViewUtils::hide)

        // The fetch runs even when the cache is fresh, so the screen is always refreshed from the
        // network.
        viewModel.fetchWealthDetail(
            wealthType = wealthType,
            onStart = { if (needRefresh) loadingView?.visibility = View.VISIBLE },
            onSuccess = { detail ->
                cachedDetails[wealthType] = detail
                cacheTimestamps[wealthType] = System.currentTimeMillis()
                if (needRefresh) loadingView?.let(TextViewUtils::hide)
                bindDetail(detail)
            },
            onFail = { _, _ ->
                if (needRefresh) loadingView?.let(TextViewUtils::hide)
            }
        )
    }

    internal fun bindDetail(detail: WealthDetail) {
        val displayName = detail.wealthName?.takeIf { it.isNotEmpty() } ?: wealthName
        binding.tvTitle.text = displayName
        // A null hasData counts as false and selects the empty layout.
        hasData = detail.hasData == true

        if (hasData) {
            binding.clEmptyState.visibility = View.GONE
            binding.clDataState.visibility = View.VISIBLE

            // A null score shows as "0.0". String.format uses the default locale, so the decimal
            // separator can be a comma.
            binding.tvCurrentScore.text = String.format("%.1f", (detail.currentScore ?: 0).toFloat())
            val avgScore = detail.avgScore
            // 零值单独处理，避免 stripTrailingZeros 保留小数位
            val avgScoreStr = if (avgScore != null)
                (if (avgScore.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else avgScore.stripTrailingZeros())
                    .toPlainString()
            else "0"
            binding.tvAvgValue.text = avgScoreStr
            binding.tvMaxValue.text = (detail.maxScore ?: 0).toString()
            binding.tvMinValue.text = (detail.minScore ?: 0).toString()
            val sequence = detail.history ?: emptyList()
            // Holds the factor map of the most recent point that had factors. It carries state
            // across iterations of the map below.
            var lastFactors: Map<String, Pair<Int, String>>? = null
            val dataSet = sequence.map { point ->
                fun WealthHistoryPoint.hasColorChange(current: Map<String, Pair<Int, String>>?): Boolean {
                    if (current == null) return false
                    lastFactors?.let { last ->
                        current.keys.forEach { n ->
                            if (current[n]?.second != last[n]?.second)
                                return true
                        }
                        return last.keys != current.keys
                    }
                    return true
                }

                // Builds a map from factor name to (score clamped to 0..100, level). A missing
                // level is derived: 85 gives HIGH, 50 gives MEDIUM, 40 gives LOW. Unnamed factors
                // are skipped, duplicate names keep the last entry, and an empty result becomes
                // null.
                val refreshColor = point.factors?.takeIf(List<WealthFactor>::isNotEmpty)?.mapNotNull { item ->
                    val factorName = item.factorName ?: return@mapNotNull null
                    val score = (item.score ?: 0).coerceIn(0, 100)
                    factorName to (score to (item.level
                        ?: if (score >= 71) "HIGH" else if (score >= 41) "MEDIUM" else "LOW"))
                }?.toMap()?.takeIf(Map<*, *>::isNotEmpty)
                // Factors are kept only on points whose levels changed; repeated levels are
                // dropped from the copy.
                val p = point.copy(
                    factors = if (point.hasColorChange(refreshColor)) point.factors else null
                )
                // Points without factors leave lastFactors alone, so the comparison skips over
                // them.
                if (refreshColor != null) lastFactors = refreshColor
                // The comparison runs in the order received; only the displayed list is reversed.
                p
            }.reversed()
            // 列表顶部固定插入适配器提供的首项
            val dataList = historyAdapter.placeholderPoint.let { item ->
                if (dataSet.isNotEmpty()) listOf(item) + dataSet else listOf(item)
            }
            historyAdapter.submitList(dataList)

        } else {
            binding.clDataState.visibility = View.GONE
            binding.clEmptyState.visibility = View.VISIBLE
            binding.tvEmptySubtitle.text = getString(R.string.wealth_empty_subtitle, displayName)
            binding.tvEmptyDescription.text = detail.emptyDescription ?: ""
            // An empty or missing server label falls back to the coming-soon string.
            binding.btnEmptyAction.text = detail.emptyButtonText?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.wealth_calibrate_coming_soon)
        }
    }

    fun onCalibrateClick() {
        // A non-member who already has data is sent to the pay plan screen instead of a second
        // calibration.
        if (!isMemberLazy.value && hasData) {
            UserActionLogger.logClick("财富详情-非会员第二次测评拦截", wealthName)
            AllPayPlanActivity.start(this, UserCache.getUserInfo()?.vipInfo)
            return
        }

        val intent = Intent(this, WealthCalibrateActivity::class.java)
            .putExtra("params_wealth_type", wealthType)
            .putExtra("params_wealth_name", wealthName)
        calibrateLauncher.launch(intent)
    }

    companion object {
        /**
         * 300,000 ms, which is five minutes.
         */
        private const val CACHE_TTL = 300_000L

        /**
         * These maps are companion-level, so they are shared by every instance of this activity
         * for the life of the process. They are keyed by wealth type and entries are never
         * removed.
         */
        internal val cachedDetails = mutableMapOf<String, WealthDetail>()
        internal val cacheTimestamps = mutableMapOf<String, Long>()

        /**
         * Unrecognized types use the TIME color.
         */
        fun colorForWealthType(type: String): Int = when (type) {
            "SOCIAL" -> R.color.wealth_social
            "FINANCIAL" -> R.color.wealth_financial
            "PHYSICAL" -> R.color.wealth_physical
            "TIME" -> R.color.wealth_time
            "SPIRITUAL" -> R.color.wealth_spiritual
            else -> R.color.wealth_time
        }
    }

}
