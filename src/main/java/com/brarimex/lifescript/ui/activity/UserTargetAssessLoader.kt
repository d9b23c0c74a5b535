/*
 * Handles one poll of a target assessment for the activity's task number. Each successful response
 * lists the assessed items. Once progress reaches its maximum, it also fills in the health degree,
 * the comparison with other users and the advice, then sets the activity's destroyed flag and
 * cancels its timer. A Loading response does nothing, and an Error shows its message as a toast.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.lifescript.R
import com.brarimex.lifescript.util.UiOaidUtil
import app.media.MediaHelper
import app.media.TextViewUtils

internal class UserTargetAssessLoader(private val activity: UserInfoTargetActivity) {
    suspend fun load() {
        val viewModel = activity.viewModel
        val response = viewModel.assessTarget(activity.assessTaskNo, null)
        if (response !is ApiResponse.Loading) {
            if (response is ApiResponse.Success) {
                // Every view update below depends on this flag, so once the finished branch has
                // set it, any later successful response changes nothing.
                if (!activity.destroyed) {
                    val assess = response.data
                    // A null list is treated as empty, so the adapter still gets a list and is
                    // cleared.
                    val items = assess.goalAssessList ?: emptyList()
                    val names = items.map { it.itemName }
                    activity.logger.d("goalAssessList size: ${items.size}, items: $names")
                    activity.logger.d("assessProgress: ${assess.assessProgress}/${assess.assessProgressMax}")
                    if (items.isNotEmpty()) {
                        val binding = activity.binding
                        // Zero is View.VISIBLE; the list is shown once it has items, and nothing
                        // here hides it again.
                        if (binding.rcvAnalyze.visibility != 0) {
                            val binding = activity.binding
                            binding.rcvAnalyze.visibility = 0
                        }
                    }
                    activity.stageAdapter.submitList(items)
                    // The assessment is finished once progress reaches its maximum; polling stops here.
                    if (assess.assessProgress.toInt() == assess.assessProgressMax.toInt()) {
                        activity.targetAssess = assess
                        val binding = activity.binding
                        val healthDegree = assess.healthDegree
                        // Both health values must be present; if either is null, the arc and the
                        // health text keep their earlier state.
                        if (healthDegree != null) {
                            val healthMax = assess.healthDegreeMax
                            if (healthMax != null) {
                                val actualA = healthDegree.toInt()
                                val actualB = healthMax.toInt()
                                val seekBar = binding.arcProgress
                                seekBar.setProgress(actualA)
                                val view = binding.tvHealthDegree
                                // For example, health 72 of 100 gives the text "72/100", passed
                                // with "72" in theme green at the sp_28 dimension.
                                val progressText = "${actualA}/${actualB}"
                                val shortText = actualA.toString()
                                val textColor = activity.getColor(R.color.theme_green)
                                val textSize = activity.resources.getDimension(com.brarimex.uikit.R.dimen.sp_28)
                                UiOaidUtil.setClickableSpan(view, progressText, shortText, textColor, textSize, true)
                            }
                        }
                        val ratio = assess.otherUserRatio
                        if (ratio != null) {
                            // toInt drops any fraction of the ratio before it is formatted into
                            // both strings.
                            val fullText = activity.getString(R.string.your_target_more_than, assess.otherUserRatio!!.toInt())
                            val shortText = activity.getString(R.string.beat_num, assess.otherUserRatio!!.toInt())
                            val textView = binding.tvScore
                            val color = activity.getColor(R.color.theme_green)
                            UiOaidUtil.setClickableSpan(textView, fullText, shortText, color)
                        }
                        val advise = assess.assessAdvise
                        // Null or empty advice leaves the hint view's existing text in place.
                        if (advise != null && advise.length > 0) {
                            val adviseView = binding.tvHint
                            TextViewUtils.setText(adviseView, assess.assessAdvise)
                        }
                        // The flag is set before the timer is cancelled, so a response that is
                        // already in flight skips the UI work above.
                        activity.destroyed = true
                        activity.timer.cancel()
                    }
                }
            } else if (response is ApiResponse.Error) {
                // An error is toasted on each poll and does not stop the timer.
                MediaHelper.showToast2(response.message, false)
            }
        }
    }
}
