/*
 * Runs one posted UI step chosen by an integer code. The constructor's target is cast to the type
 * that code expects, and a single action runs on it: fading in a guide overlay, sliding in a
 * sheet, revealing views, submitting calibration answers or clearing an image disk cache.
 * Instances share no state; each run reads only its own target and kind, and most branches reach
 * into fields or bindings of the target. If the kind and the target's type do not match, the cast
 * fails with a ClassCastException at run time. Kinds one through eight, like every other unlisted
 * value, reach the final branch.
 */
package androidx.camera.core.impl

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.WealthCalibrateRequest
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityUserinfoTargetBinding
import com.brarimex.lifescript.ui.activity.ActionClickListener
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.QuestionnairePromptCoroutine
import com.brarimex.lifescript.ui.activity.SelectStageActivity
import com.brarimex.lifescript.ui.activity.ShareTargetActivity
import com.brarimex.lifescript.ui.activity.StageUpgradeAnimationActivity
import com.brarimex.lifescript.ui.activity.TargetDetailActivity
import com.brarimex.lifescript.ui.activity.WealthCalibrateActivity
import com.brarimex.lifescript.ui.activity.WealthCalibrateCallback
import com.brarimex.lifescript.ui.activity.WealthCalibrateLoadingAction
import com.brarimex.lifescript.ui.activity.WealthCalibrateResultHandler
import com.brarimex.lifescript.ui.dialog.AddStageDialog
import com.brarimex.lifescript.ui.dialog.EditStageDialog
import com.brarimex.lifescript.ui.dialog.QuestionnaireBottomDialog
import com.brarimex.lifescript.ui.fragment.ActionFragment
import com.brarimex.lifescript.ui.fragment.MeFragment
import com.brarimex.lifescript.ui.fragment.RecordingFragment
import com.brarimex.lifescript.ui.fragment.RecordingScrollListener
import com.brarimex.lifescript.ui.fragment.UserInfoTargetFragment
import com.brarimex.lifescript.ui.view.DotLoadingTextView
import com.brarimex.lifescript.viewmodel.MainViewModel
import com.brarimex.lifescript.viewmodel.WealthCalibrateLambda
import com.brarimex.uikit.ext.apng
import com.google.android.material.motion.MaterialBackOrchestrator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Runnable that performs one of several posted actions on [target], selected by [kind].
 */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * The branch is picked only by kind, and each branch casts target without checking its type
     * first.
     */
    override fun run() {
        when (this.kind) {
            // Kind 0 forwards to the listener's onOpenAvailable callback.
            0 -> (this.target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            // Kind 9 changes nothing and only logs layout facts about a RecyclerView.
            9 -> {
                val view = this.target as RecyclerView
                val height = view.height
                val measuredHeight = view.measuredHeight
                // A missing adapter counts as zero items, and a layout manager that is not a
                // LinearLayoutManager yields -1 for the first visible position, so logging never
                // throws on an unconfigured list.
                val adapterItemCount = view.adapter?.itemCount ?: 0
                val linearLayoutManager = view.layoutManager as? LinearLayoutManager
                val firstVisibleItemPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: -1
                Log.d("AIChatActivity", "RecyclerView调试信息:")
                Log.d("AIChatActivity", "高度: $height, 测量高度: $measuredHeight")
                Log.d("AIChatActivity", "item数量: $adapterItemCount")
                Log.d("AIChatActivity", "第一个可见项: $firstVisibleItemPosition")
                // canScrollVertically(-1) tests scrolling toward the top and
                // canScrollVertically(1) toward the bottom.
                Log.d("AIChatActivity", "是否可滚动: ${view.canScrollVertically(-1)}, ${view.canScrollVertically(1)}")
            }
            // Kind 10 attaches the recording scroll listener only when the home fragment is added
            // and has a view; otherwise nothing happens and nothing is retried.
            10 -> {
                val mainActivity = this.target as MainActivity
                if (mainActivity.homeFragment.isAdded && mainActivity.homeFragment.view != null) {
                    val nestedScrollView = mainActivity.homeFragment.view?.findViewById<NestedScrollView>(R.id.nestedScrollView)
                    if (nestedScrollView != null) {
                        // Each run gives the listener a fresh BooleanRef starting at false and
                        // replaces any earlier scroll listener on that view.
                        nestedScrollView.setOnScrollChangeListener(
                            RecordingScrollListener(
                                mainActivity.recordingFragment,
                                Ref.BooleanRef(),
                            )
                        )
                        UserActionLogger.log("已为HomeFragment的ScrollView设置录音图标滚动监听")
                    }
                }
            }
            // Kind 11 sets alpha to 0 before making the view VISIBLE, so the image starts hidden
            // and fades to full opacity over 300 ms instead of popping in.
            11 -> {
                val ivProgressBar = this.target as ImageView
                ivProgressBar.setAlpha(0f)
                ivProgressBar.setVisibility(View.VISIBLE)
                ivProgressBar.apng("reward/progress_bar.png", 1)
                ivProgressBar.animate().alpha(1f).setDuration(300).start()
            }
            12 -> {
                val selectStageActivity = this.target as SelectStageActivity
                val goalId = selectStageActivity.goalId
                // Kind 12 does nothing when goalId is null; otherwise the prompt runs in
                // lifecycleScope and is cancelled if the activity is destroyed.
                if (goalId != null) {
                    selectStageActivity.lifecycleScope.launch {
                        QuestionnairePromptCoroutine(selectStageActivity, goalId).run()
                    }
                }
            }
            // Kind 13 fades the dim layer in while the sheet slides up from below, both over 150
            // ms so they finish together.
            13 -> {
                val activity = this.target as ShareTargetActivity
                // The sheet's own height is the start offset: a 600 px sheet starts at
                // translationY 600 and ends at 0. A height read before layout would be 0, and the
                // sheet would not move.
                val sheetHeight = activity.binding.swipeDismissLayout.height.toFloat()
                // Setting the offset before starting the animators keeps the sheet from drawing
                // one frame in its final place.
                activity.binding.swipeDismissLayout.setTranslationY(sheetHeight)
                val alphaAnimator = ObjectAnimator.ofFloat(activity.binding.viewDim, "alpha", 0.0f, 1.0f)
                alphaAnimator.setDuration(150)
                alphaAnimator.start()
                val slideAnimator = ObjectAnimator.ofFloat(
                    activity.binding.swipeDismissLayout,
                    "translationY",
                    sheetHeight,
                    0.0f,
                )
                slideAnimator.setDuration(150)
                // A factor of 2 makes the slide fast at first and slow as it settles.
                slideAnimator.setInterpolator(DecelerateInterpolator(2.0f))
                slideAnimator.start()
            }
            14 -> {
                // Kind 14 closes the upgrade-animation screen.
                Log.d("StageUpgradeAnimation", "动画播放完成，自动关闭")
                (this.target as StageUpgradeAnimationActivity).finish()
            }
            15 -> {
                val activity = this.target as TargetDetailActivity
                // Kind 15 is skipped while the activity is finishing or destroyed, so no view is
                // added to a window that is going away.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val rootView = activity.window.decorView as ViewGroup
                    // Passing the decor view as parent with attachToRoot false gives the overlay
                    // that parent's layout params without adding it yet. The overlay is added only
                    // after its image, alpha and click listener are set.
                    val overlayView = LayoutInflater.from(activity).inflate(R.layout.layout_target_curve_guide, rootView, false)
                    activity.overlayView = overlayView
                    val ivGuide = overlayView.findViewById<ImageView>(R.id.iv_guide)
                    // A failed load is only logged, including a missing iv_guide view, which
                    // throws on the non-null assertion; the overlay is still added and shown.
                    try {
                        ivGuide!!.apng("guide_target_curve.png", 1)
                    } catch (e: Exception) {
                        Log.e("TargetDetailActivity", "APNG load failed", e)
                    }
                    overlayView.setAlpha(0.0f)
                    overlayView.setOnClickListener(
                        ActionClickListener(overlayView, 0, rootView, activity)
                    )
                    rootView.addView(overlayView)
                    // The overlay was added at alpha 0, so it fades in over 300 ms.
                    overlayView.animate().alpha(1.0f).setDuration(300).start()
                }
            }
            16 -> {
                // Kind 16 reveals the group, the lock-target text and the core-goal switch
                // together.
                val activityUserinfoTargetBinding = this.target as ActivityUserinfoTargetBinding
                val group = activityUserinfoTargetBinding.group
                group.setVisibility(View.VISIBLE)
                val tvLockTarget = activityUserinfoTargetBinding.tvLockTarget
                tvLockTarget.setVisibility(View.VISIBLE)
                val switchCoreGoal = activityUserinfoTargetBinding.switchCoreGoal
                switchCoreGoal.setVisibility(View.VISIBLE)
            }
            17 -> {
                val wealthCalibrateActivity = this.target as WealthCalibrateActivity
                // Kind 17 advances the calibration. With 5 questions, indices 0 to 3 show question
                // index+1, and at index 4 the answers are submitted instead.
                if (wealthCalibrateActivity.questionIndex < wealthCalibrateActivity.questions.size - 1) {
                    wealthCalibrateActivity.showQuestion(index = wealthCalibrateActivity.questionIndex + 1, true)
                } else {
                    val answers = wealthCalibrateActivity.answers
                    Log.d(
                        "WealthCalibrateActivity",
                        "submitCalibrate(), answers=" + answers,
                    )
                    // The list is presized to the number of answered questions.
                    val answerList = ArrayList<WealthCalibrateRequest.Answer>(answers.size)
                    // Each map entry becomes one answer: the question id and the chosen option's
                    // score (0 when the option has none).
                    for (entry in answers.entries) {
                        answerList.add(
                            WealthCalibrateRequest.Answer(
                                entry.key,
                                entry.value.score ?: 0,
                            ),
                        )
                    }
                    // The answers go into the request in the map's iteration order, together with
                    // the activity's wealthType.
                    val request = WealthCalibrateRequest(wealthCalibrateActivity.wealthType, answerList)
                    val mainViewModel = wealthCalibrateActivity.viewModel
                    // The loading, success and failure handlers each wrap the activity with code 1
                    // and are passed to the lambda as plain function values.
                    val onStart = WealthCalibrateLoadingAction(wealthCalibrateActivity, 1)
                    val onSuccess = WealthCalibrateCallback(wealthCalibrateActivity, 1)
                    val onFail = WealthCalibrateResultHandler(wealthCalibrateActivity, 1)
                    // Running in viewModelScope ties the request to the view model's lifetime
                    // rather than the activity's. The scope is cancelled when the view model is
                    // cleared.
                    mainViewModel.viewModelScope.launch {
                        WealthCalibrateLambda({ onStart() }, mainViewModel, request, { onSuccess(it) }, { code, msg -> onFail(code, msg) }).invoke()
                    }
                }
            }
            // Kinds 18 and 19 show the parent dialog held by the add-stage or edit-stage dialog.
            18 -> (this.target as AddStageDialog).parentDialog.show()
            19 -> (this.target as EditStageDialog).parentDialog.show()
            20 -> {
                // Kind 20 only logs the submit button's visibility and laid-out size.
                val questionnaireBottomDialog = this.target as QuestionnaireBottomDialog
                Log.d(
                    "QuestionnaireBottomDialog",
                    "showCurrentQuestion(), tvSubmit post: visibility=" + questionnaireBottomDialog.dialogBinding.tvSubmit.visibility + ", width=" + questionnaireBottomDialog.dialogBinding.tvSubmit.width + ", height=" + questionnaireBottomDialog.dialogBinding.tvSubmit.height,
                )
            }
            21 -> {
                val actionFragment = this.target as ActionFragment
                // Kind 21 returns early if the fragment is hidden, detached or has no view.
                // requireActivity and requireContext would throw on a detached fragment.
                if (actionFragment.isHidden || !actionFragment.isAdded || actionFragment.getView() == null) {
                    return
                }
                val fragmentRootView = actionFragment.requireActivity().window.decorView as ViewGroup
                // As in kind 15, the overlay is inflated against the decor view without attaching,
                // so it covers the whole activity window once added.
                val fragmentOverlayView = LayoutInflater.from(actionFragment.requireContext()).inflate(R.layout.layout_action_swipe_guide, fragmentRootView, false)
                actionFragment.overlayView = fragmentOverlayView
                val fragmentIvGuide = fragmentOverlayView.findViewById<ImageView>(R.id.iv_guide)
                try {
                    fragmentIvGuide!!.apng("guide_action_swipe.png", 1)
                } catch (e2: Exception) {
                    // The fallback decodes the same asset file as a static Drawable from the app's
                    // assets.
                    Log.e("ActionFragment", "APNG load failed, fallback to static image", e2)
                    val ins = actionFragment.requireContext().assets.open("guide_action_swipe.png")
                    fragmentIvGuide!!.setImageDrawable(Drawable.createFromStream(ins, null))
                    ins.close()
                }
                fragmentOverlayView.setOnClickListener(
                    ActionClickListener(fragmentRootView, fragmentOverlayView, actionFragment)
                )
                // Unlike kind 15, this overlay is added at full opacity with no fade.
                fragmentRootView.addView(fragmentOverlayView)
            }
            22 -> {
                val meFragment = this.target as MeFragment
                // Kind 22 clears Glide's disk cache. Any exception from getting the context or
                // clearing the cache is printed and swallowed, so this branch never throws.
                try {
                    val glide = Glide.get(meFragment.requireContext())
                    glide.clearDiskCache()
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }
            // Kind 23 hides a FrameLayout without keeping its space in the layout.
            23 -> (this.target as FrameLayout).setVisibility(View.GONE)
            // Kind 24 resets a shared BooleanRef to false, and every holder of the same reference
            // sees the change.
            24 -> (this.target as Ref.BooleanRef).element = false
            25 -> {
                val userInfoTargetFragment = this.target as UserInfoTargetFragment
                // Kind 25 reveals the same three views as kind 16, through the fragment's binding,
                // but only while isLoading is true.
                if (userInfoTargetFragment.isLoading) {
                    val fragmentBinding = userInfoTargetFragment.binding
                    fragmentBinding.group.setVisibility(View.VISIBLE)
                    fragmentBinding.tvLockTarget.setVisibility(View.VISIBLE)
                    fragmentBinding.switchCoreGoal.setVisibility(View.VISIBLE)
                }
            }
            26 -> {
                val fragmentDotLoadingTextView = this.target as DotLoadingTextView
                val fragmentTargetText = fragmentDotLoadingTextView.dotText
                // Kind 26 fills the view with as many copies of dotText as fit across its width. A
                // width of 0, as before layout, gives zero copies and an empty text.
                if (fragmentDotLoadingTextView.width == 0) {
                    fragmentDotLoadingTextView.dotIndex = 0
                } else {
                    // The float quotient is truncated: a 300 px width with dotText measuring 40 px
                    // gives 7.5, so 7 copies.
                    fragmentDotLoadingTextView.dotIndex = (fragmentDotLoadingTextView.width / fragmentDotLoadingTextView.paint.measureText(fragmentTargetText)).toInt()
                }
                // dotIndex is stored on the view before the text is built, so it matches the
                // number of copies shown.
                val dotStr = fragmentTargetText.repeat(fragmentDotLoadingTextView.dotIndex)

                fragmentDotLoadingTextView.setText(dotStr)
            }
            else -> (this.target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
        }
    }
}
