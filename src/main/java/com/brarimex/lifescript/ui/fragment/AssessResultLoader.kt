/*
 * Fetches the assessment for the fragment's assessTaskNo and writes the result straight into the
 * fragment's views and fields. Unless the fragment's destroyed flag is set, a success always
 * refreshes the stage list. Only when progress has reached its maximum does it store the result,
 * fill the arc, degree, ratio and advice views, set isLoading and destroyed to true and cancel
 * loadingTimer. Setting destroyed stops later calls from touching the UI. load is a suspend
 * function, so callers need a coroutine; errors show a toast and a Loading result is ignored.
 */
package com.brarimex.lifescript.ui.fragment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.lifescript.R
import com.brarimex.lifescript.util.UiOaidUtil

import common.ToastUtils
import common.showText

class AssessResultLoader(private val fragment: UserInfoTargetFragment) {

    suspend fun load() {
        when (val result = fragment.viewModel.assessTarget(fragment.assessTaskNo, null)) {
            is ApiResponse.Success -> {
                // This flag is set at the end of a completed load, so later results are dropped
                // without any UI change.
                if (!fragment.destroyed) {
                    val resp = result.data
                    fragment.stageAdapter.submitList(resp.goalAssessList)
                    // Both values pass through toInt before the comparison; until they match, only
                    // the stage list changes and loadingTimer keeps running.
                    if (resp.assessProgress.toInt() == resp.assessProgressMax.toInt()) {
                        fragment.assess = resp
                        val binding = fragment.binding
                        val healthDegree = resp.healthDegree
                        val max = resp.healthDegreeMax
                        // If either value is null, the arc and degree text keep their previous
                        // contents.
                        if (healthDegree != null && max != null) {
                            val degree = healthDegree.toInt()
                            val degreeMax = max.toInt()
                            binding.arcProgress.setProgressMax(degree, degreeMax)
                            // For example, degree 7 and max 10 give "7/10", with target "7".
                            val full = "$degree/$degreeMax"
                            val target = degree.toString()
                            val color = fragment.requireContext().getColor(R.color.theme_green)
                            val size = fragment.requireContext().resources.getDimension(com.brarimex.uikit.R.dimen.sp_28).toInt()
                            // Highlight the current degree inside "degree/max"
                            val text = SpannableString(full)
                            // indexOf returns the first match, and the degree is always at the
                            // start of full, so the styled span covers the leading degree; for
                            // "7/10" that is 0 to 1.
                            val start = full.indexOf(target)
                            val end = target.length + start
                            if (start >= 0) {
                                text.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                // The false argument makes the size count as pixels, which matches
                                // what getDimension returns.
                                text.setSpan(AbsoluteSizeSpan(size, false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            binding.tvHealthDegree.text = text
                        }
                        val percent = resp.otherUserRatio
                        if (percent != null) {
                            // The ratio is truncated to an Int before it is formatted into both
                            // strings.
                            UiOaidUtil.setClickableSpan(
                                binding.tvScore,
                                fragment.getString(R.string.your_target_more_than, percent.toInt()),
                                fragment.getString(R.string.beat_num, percent.toInt()),
                                fragment.requireContext().getColor(R.color.theme_green)
                            )
                        }
                        val advise = resp.assessAdvise
                        // An empty or null advice leaves the hint view unchanged.
                        if (advise != null && advise.length > 0) {
                            binding.tvHint.showText(advise)
                        }
                        // These updates happen only on the completed path; the early return skips
                        // nothing else, because nothing follows in the method.
                        fragment.isLoading = true
                        fragment.destroyed = true
                        fragment.loadingTimer.cancel()
                        return
                    }
                }
            }
            is ApiResponse.Error -> {
                // Only a toast is shown; fragment flags and the timer are left as they were.
                ToastUtils.showToast2(result.message, false)
            }
            is ApiResponse.Loading -> {}
        }
    }
}
