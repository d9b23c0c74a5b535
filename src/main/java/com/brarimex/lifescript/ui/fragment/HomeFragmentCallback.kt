/*
 * Callback objects that the home fragment hands to click listeners, LiveData observers, dialogs
 * and view-model loaders, each one fixed to a single branch by the integer type it is built with.
 * invoke casts its argument to the type that branch expects and updates the fragment's views,
 * cache or navigation. Branches share fragment state: lastGoalId, lastStageInfo, cachedItems,
 * currentTargetDetail and the loadingDialog, which most result branches dismiss once their data
 * arrives. Several branches build new instances with other codes (6, 17, 18, 19), so a result can
 * start a further load whose answer comes back through another branch of this same class.
 */
package com.brarimex.lifescript.ui.fragment

import android.content.Intent
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.data.network.response.model.AppProtocolItem
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.data.network.response.model.GoalStageResp
import com.brarimex.data.network.response.model.ScoreOrder
import com.brarimex.data.network.response.model.TargetCompletion
import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.data.network.response.model.UserTargetCompleteList
import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.data.network.response.model.toGoalStageRespList
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.AppLazyProvider
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.activity.StageUpgradeAnimationActivity
import com.brarimex.lifescript.ui.activity.TargetDetailActivity
import com.brarimex.lifescript.ui.activity.TaskChatActivity
import com.brarimex.lifescript.ui.activity.UserInfoTargetActivity
import com.brarimex.lifescript.ui.adapter.QuestionAdapter
import com.brarimex.lifescript.ui.dialog.ConfigurableDialog
import com.brarimex.lifescript.ui.dialog.TargetListDialog
import payment.PayResult

/**
 * The same class serves many unrelated callbacks. The value of type picks the branch, and p1 is
 * cast without a check, so the caller must pass the type that branch expects or the cast throws
 * ClassCastException.
 */
class HomeFragmentCallback(
    val homeFragment: HomeFragment,
    val type: Int
) : Function1<Any?, Unit> {

    /**
     * Every branch returns Unit. The result of each branch is a side effect on homeFragment: view
     * changes, UserCache writes, activity launches or view-model calls.
     */
    override operator fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val it = p1 as View
                UserActionLogger.log("点击添加目标")
                val fragment = homeFragment
                val binding = fragment.binding
                val guideAddTarget = binding.guideAddTarget
                val root = guideAddTarget.root
                // The add-goal guide is hidden and its flag saved before the branch below runs, so
                // the guide is dismissed whichever path follows.
                root.visibility = View.GONE
                UserCache.saveGuideAddTarget(true)

                // When showGoalBtn is true the goal editor opens through activityLauncher. When it
                // is false the same click opens the membership plans, so this one button serves as
                // both add-goal and upsell.
                if (fragment.showGoalBtn) {
                    val intent = Intent(fragment.requireContext(), UserInfoTargetActivity::class.java)
                    fragment.activityLauncher.launch(intent)
                } else {
                    UserActionLogger.log("添加目标按钮-打开会员方案")
                    fragment.openAllPayPlan()
                }
                return Unit
            }

            1 -> {
                val it = p1 as View
                UserActionLogger.log("点击查看详情")
                val fragment = homeFragment
                // The detail screen gets the current goal id, the title shown on screen and the
                // cached common questions. These extra keys are string literals, so the receiving
                // activity has to read the same names.
                val intent = Intent(fragment.requireContext(), TargetDetailActivity::class.java)
                val targetId = fragment.lastGoalId
                val s = "params_user_goal_id"
                intent.putExtra(s, targetId)
                val binding = fragment.binding
                val tvGoalName = binding.tvTargetName
                val text = tvGoalName.text

                intent.putExtra("params_target_name", text)
                val cachedItems = fragment.cachedItems
                val s1 = "params_common_question"
                // cachedItems is filled by branch 23, so the list passed here holds whatever
                // protocol items have been collected so far. It may still be empty if that branch
                // has not run yet.
                intent.putParcelableArrayListExtra(s1, cachedItems)
                fragment.activityLauncher.launch(intent)
                return Unit
            }

            2 -> {
                // Branch 2 takes the goal id emitted when the selected goal changes. The id may be
                // null and is logged before it is checked.
                val it = p1 as Int?
                val fragment = homeFragment
                val d = it.toString()
                fragment.logger.d((("goal id changed:" + d)))
                // A change is acted on only for ids above zero and only while no refresh is
                // pending. An id of 0 or -1, or any id that arrives during a refresh, is logged
                // and ignored.
                if (it!! > 0 && !fragment.refreshPending) {
                    fragment.lastGoalId = it
                    // Resetting lastStageInfo on a goal switch means the stage comparison in the
                    // default branch does not compare stages of two different goals.
                    fragment.lastStageInfo = ""
                    Log.d("HomeFragment", "goalIdLiveData.observe(), 切换目标,重置 currentStageInfo")
                    // The id is saved to UserCache before the detail load starts, so the last
                    // viewed goal is recorded even if that load fails.
                    UserCache.saveLastViewedGoalId(it)
                    fragment.loadTargetDetail(it)
                    return Unit
                }
                return Unit
            }

            3 -> {
                val it = p1 as Boolean?
                val fragment = homeFragment
                val d = it.toString()
                fragment.logger.d((("goal complete status:" + d)))
                // Only a true status triggers the reload. The protocols are loaded again with
                // callback code 6, which selects the first goal in the returned list.
                if (it!!) {
                    val viewModel = fragment.mainViewModel
                    val actionCallback = HomeFragmentAction(fragment, 2)
                    val successCallback = HomeFragmentCallback(fragment, 6)
                    viewModel.loadProtocols(actionCallback, successCallback, HomeFragmentCallbacks(fragment, 1))
                    return Unit
                }
                return Unit
            }

            4 -> {
                val it = p1 as Boolean?
                val fragment = homeFragment
                val d = it.toString()
                fragment.logger.d((("goal delete status:" + d)))
                // A deleted goal is handled exactly like a completed one: the goal list is
                // reloaded, and branch 6 switches to whichever goal now comes first.
                if (it!!) {
                    val viewModel = fragment.mainViewModel
                    val actionCallback = HomeFragmentAction(fragment, 2)
                    val successCallback = HomeFragmentCallback(fragment, 6)
                    viewModel.loadProtocols(actionCallback, successCallback, HomeFragmentCallbacks(fragment, 1))
                    return Unit
                }
                return Unit
            }

            5 -> {
                // The payment result is only logged. Its content is not inspected before both
                // promotion panels are hidden.
                val it = p1 as PayResult
                val fragment = homeFragment
                fragment.logger.d(("pay status: " + it))
                val binding = fragment.binding
                val clDiscountSummary = binding.clDiscountSummary
                clDiscountSummary.visibility = View.GONE
                val clVip = binding.clVip
                clVip.visibility = View.GONE
                return Unit
            }

            6 -> {
                val it = p1 as UserTargetCompleteList
                val fragment = homeFragment
                fragment.loadingDialog.dismiss()
                val list = it.list
                // The count is stored both on the fragment and in UserCache even when the list is
                // empty, so the stored count drops to 0 after the last goal is removed.
                fragment.cachedGoalCount = list.size
                UserCache.saveGoalCount(list.size)
                // With an empty list, lastGoalId and the detail view keep their previous values.
                if (list.isNotEmpty()) {
                    val first = list.first()
                    val id = first.id
                    // The detail load is started before lastGoalId is assigned. The value saved to
                    // UserCache is the one just written to the fragment.
                    fragment.loadTargetDetail(id)
                    val id2 = first.id
                    fragment.lastGoalId = id2
                    val lastGoalId = fragment.lastGoalId
                    UserCache.saveLastViewedGoalId(lastGoalId)
                }
                return Unit
            }

            7 -> {
                val it = p1 as AppProtocolItem
                val fragment = homeFragment
                // An agreement item opens in the shared web view with its own title and URL as
                // extras.
                val intent = Intent(fragment.requireContext(), CommonWebViewActivity::class.java)
                val agreementTitle = it.agreementTitle
                val s = "params_title"
                intent.putExtra(s, agreementTitle)
                val agreementUrl = it.agreementUrl
                val s1 = "params_web_url"
                intent.putExtra(s1, agreementUrl)
                fragment.activityLauncher.launch(intent)
                return Unit
            }

            8 -> {
                val it = p1 as ScoreOrder?
                val fragment = homeFragment
                // The loading dialog is dismissed even when no order came back. A null order
                // leaves both sections with their current visibility.
                fragment.loadingDialog.dismiss()
                if (it != null) {
                    val orderNo = it.orderNo
                    var hasOrder = false
                    // An order counts as present only if orderNo is non-null and non-empty. For
                    // example, "" or null gives false, and "A1" gives true.
                    if (orderNo != null && orderNo.length > 0) {
                        hasOrder = true
                    }
                    val binding = fragment.binding
                    val llLifeTrajectory = binding.llLifeTrajectory
                    // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two sections is
                    // shown. With an order, the five-score block is shown; without one, the
                    // life-trajectory block is shown.
                    val vis = if (hasOrder) View.GONE else 0
                    llLifeTrajectory.visibility = vis
                    val binding2 = fragment.binding
                    val llTheFiveScore = binding2.llTheFiveScore
                    val visScore = if (hasOrder) 0 else 8
                    llTheFiveScore.visibility = visScore
                    if (hasOrder) {
                        // Score data is bound only when an order exists, so a hidden score block
                        // is never filled.
                        fragment.bindFiveScore(it)
                        return Unit
                    }
                    return Unit
                }
                return Unit
            }

            9 -> {
                val menuResp = p1 as UserGoalTaskResp
                val fragment = homeFragment
                val context = fragment.requireContext()
                val id = menuResp.id
                val name = menuResp.taskName
                val goalId = menuResp.userGoalId
                // The task chat gets the task id, its name and its goal id. It is started with
                // context.startActivity rather than activityLauncher, so no result comes back to
                // the fragment.
                val intent = Intent(context, TaskChatActivity::class.java)
                intent.putExtra("task_id", id)
                val s = "task_name"
                intent.putExtra(s, name)
                val s1 = "user_goal_id"
                intent.putExtra(s1, goalId)
                context.startActivity(intent)
                return Unit
            }

            10 -> {
                val menuResp = p1 as UserGoalTaskResp
                val fragment = homeFragment
                val context = fragment.requireContext()
                // The menu dialog gets a TaskActionCallbacks built with code 1 and the same task,
                // so the dialog's actions apply to the task that was tapped.
                val callbacks = TaskActionCallbacks(1, menuResp, fragment)
                ConfigurableDialog(context, menuResp, callbacks).show()
                return Unit
            }

            11 -> {
                val menuResp = p1 as UserGoalTaskResp
                val fragment = homeFragment
                val viewModel = fragment.mainViewModel
                // The delete uses the fragment's current lastGoalId as the goal to reload, not the
                // task's own userGoalId.
                val lastGoalId = fragment.lastGoalId
                val id = menuResp.id
                val actionCallback = HomeFragmentAction(fragment, 13)
                val completeCallback = HomeFragmentCallback(fragment, 18)
                val successCallback = HomeFragmentCallback(fragment, 19)
                val failCallback = HomeFragmentCallbacks(fragment, 10)
                // Callback code 18 refreshes the task list and code 19 handles the reloaded goal
                // detail, so a single delete refreshes both the tasks and the goal data.
                viewModel.deleteTaskAndReloadGoal(actionCallback, id, lastGoalId, completeCallback, successCallback, failCallback)
                return Unit
            }

            12 -> {
                val it = p1 as ScoreOrder?
                val fragment = homeFragment
                fragment.loadingDialog.dismiss()
                // Branch 12 first applies the same section visibility as branch 8, then opens the
                // order page in the web view.
                if (it != null) {
                    val orderNo = it.orderNo
                    var hasOrder = false
                    if (orderNo != null && orderNo.length > 0) {
                        hasOrder = true
                    }
                    val binding = fragment.binding
                    val llLifeTrajectory = binding.llLifeTrajectory
                    val vis = if (hasOrder) View.GONE else 0
                    llLifeTrajectory.visibility = vis
                    val binding2 = fragment.binding
                    val llTheFiveScore = binding2.llTheFiveScore
                    val visScore = if (hasOrder) 0 else 8
                    llTheFiveScore.visibility = visScore
                    if (hasOrder) {
                        fragment.bindFiveScore(it)
                    }
                    val status = it.status
                    val orderNo2 = it.orderNo
                    val intent: Intent
                    // A status of 30 opens the chart page for the order. Any other status opens
                    // the waiting page for the same order number. Both pages get the JS bridge
                    // enabled and the native title hidden.
                    if (status == 30) {
                        intent = Intent(fragment.requireContext(), CommonWebViewActivity::class.java)
                        val url = "https://cp.app.example/chart?orderNo=${orderNo2}"
                        intent.putExtra("params_web_url", url)
                        intent.putExtra("params_js_bridge", true)
                        intent.putExtra("params_hide_title", true)
                        fragment.activityLauncher.launch(intent)
                        return Unit
                    } else {
                        intent = Intent(fragment.requireContext(), CommonWebViewActivity::class.java)
                        val url = "https://cp.app.example?wait=1&orderNo=${orderNo2}"
                        intent.putExtra("params_web_url", url)
                        intent.putExtra("params_js_bridge", true)
                        intent.putExtra("params_hide_title", true)
                        fragment.activityLauncher.launch(intent)
                        return Unit
                    }
                }
                return Unit
            }

            13 -> {
                val it = p1 as ScoreOrder?
                val fragment = homeFragment
                fragment.loadingDialog.dismiss()
                val launcher = fragment.activityLauncher
                // Without an order, the assessment page opens with a localized title, and the
                // score sections are left unchanged.
                if (it == null) {
                    val intent = Intent(fragment.requireContext(), CommonWebViewActivity::class.java)
                    val bigFiveString = fragment.getString(R.string.big_five_assess)
                    val s = "params_title"
                    intent.putExtra(s, bigFiveString)
                    val url = "https://bigfive.app.example?platform=2"
                    val s1 = "params_web_url"
                    intent.putExtra(s1, url)
                    intent.putExtra("params_js_bridge", true)
                    intent.putExtra("params_hide_title", true)
                    launcher.launch(intent)
                    return Unit
                } else {
                    // With an order, branch 13 does the same work as branch 12 through the
                    // launcher captured above: it updates visibility, binds the score if an order
                    // number exists, then chooses the chart page or the waiting page by status.
                    val orderNo = it.orderNo
                    var hasOrder = false
                    if (orderNo != null && orderNo.length > 0) {
                        hasOrder = true
                    }
                    val binding = fragment.binding
                    val llLifeTrajectory = binding.llLifeTrajectory
                    val vis = if (hasOrder) View.GONE else 0
                    llLifeTrajectory.visibility = vis
                    val binding2 = fragment.binding
                    val llTheFiveScore = binding2.llTheFiveScore
                    val visScore = if (hasOrder) 0 else 8
                    llTheFiveScore.visibility = visScore
                    if (hasOrder) {
                        fragment.bindFiveScore(it)
                    }
                    val status = it.status
                    val orderNo2 = it.orderNo
                    val intent: Intent
                    if (status == 30) {
                        intent = Intent(fragment.requireContext(), CommonWebViewActivity::class.java)
                        val url = "https://cp.app.example/chart?orderNo=${orderNo2}"
                        intent.putExtra("params_web_url", url)
                        intent.putExtra("params_js_bridge", true)
                        intent.putExtra("params_hide_title", true)
                        launcher.launch(intent)
                        return Unit
                    } else {
                        intent = Intent(fragment.requireContext(), CommonWebViewActivity::class.java)
                        val url = "https://cp.app.example?wait=1&orderNo=${orderNo2}"
                        intent.putExtra("params_web_url", url)
                        intent.putExtra("params_js_bridge", true)
                        intent.putExtra("params_hide_title", true)
                        launcher.launch(intent)
                        return Unit
                    }
                }
            }

            14 -> {
                val it = p1 as UserTargetCompleteList
                val fragment = homeFragment
                fragment.loadingDialog.dismiss()
                val context = fragment.requireContext()
                val list = it.list
                // The dialog lists the loaded goals. A goal chosen in it comes back through code
                // 17, which loads that goal.
                val callback = HomeFragmentCallback(fragment, 17)
                TargetListDialog(context, list, callback).show()
                return Unit
            }

            15 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as List<UserGoalTaskResp>
                val fragment = homeFragment
                fragment.loadingDialog.dismiss()
                // An empty list skips refreshUI, so the adapter keeps showing the tasks it had
                // before rather than being cleared.
                if (it.isNotEmpty()) {
                    val adapter = fragment.taskAdapter
                    adapter.refreshUI(it)
                    return Unit
                }
                return Unit
            }

            16 -> {
                val targetDetail = p1 as UserTargetDetail
                val id = targetDetail.id
                val fragment = homeFragment
                fragment.lastGoalId = id
                fragment.loadingDialog.dismiss()
                val stageIndex = targetDetail.stageIndex
                // A null stageIndex gives an empty stage list. Otherwise the stages are built with
                // this goal's id converted to Long.
                val goalStages: List<GoalStageResp> = stageIndex?.let {
                    it.toGoalStageRespList(targetDetail.id.toLong())
                } ?: emptyList()
                val binding = fragment.binding
                // The flag passed here is true. Branch 24 passes false for the same call after a
                // refresh.
                fragment.updateSummary(targetDetail, goalStages, true)
                fragment.updateTaskList(targetDetail)
                return Unit
            }

            17 -> {
                val it = p1 as TargetCompletion
                val id = it.id
                val fragment = homeFragment
                // Choosing a goal in the list dialog starts its detail load, then makes it the
                // current goal and saves it as the last viewed goal.
                fragment.loadTargetDetail(id)
                val id2 = it.id
                fragment.lastGoalId = id2
                val lastGoalId = fragment.lastGoalId
                UserCache.saveLastViewedGoalId(lastGoalId)
                return Unit
            }

            18 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as List<UserGoalTaskResp>
                val fragment = homeFragment
                fragment.loadingDialog.dismiss()
                if (it.isNotEmpty()) {
                    val adapter = fragment.taskAdapter
                    // Branch 18 handles the task list returned after a task is deleted. As in
                    // branch 15, an empty result leaves the old rows in place.
                    adapter.refreshUI(it)
                    return Unit
                }
                return Unit
            }

            19 -> {
                val targetDetail = p1 as UserTargetDetail
                val id = targetDetail.id
                val fragment = homeFragment
                fragment.lastGoalId = id
                fragment.loadingDialog.dismiss()
                // After a delete, the returned goal becomes current and its tasks are loaded. The
                // request uses provider 15, a GoalStageListCallback with code 2 and a
                // HomeRefreshAction with code 2.
                val viewModel = fragment.mainViewModel
                val id2 = targetDetail.id
                val providerType = AppLazyProvider(15)
                val callback3 = GoalStageListCallback(fragment, targetDetail, 2)
                val action = HomeRefreshAction(fragment, targetDetail, 2)
                viewModel.loadGoalTasks(id2, providerType, callback3, action)
                return Unit
            }

            20 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as List<UserGoalTaskResp>
                val fragment = homeFragment
                // Unlike branches 15 and 18, this branch does not dismiss the loading dialog. It
                // only refreshes the adapter when there are tasks.
                if (it.isNotEmpty()) {
                    val adapter = fragment.taskAdapter
                    adapter.refreshUI(it)
                    return Unit
                }
                return Unit
            }

            21 -> {
                val targetDetail = p1 as UserTargetDetail
                val id = targetDetail.id
                val fragment = homeFragment
                fragment.lastGoalId = id
                // Same flow as branch 19 but with provider 14 and callback codes 1. The loading
                // dialog is left as it is here.
                val viewModel = fragment.mainViewModel
                val id2 = targetDetail.id
                val providerType = AppLazyProvider(14)
                val callback4 = GoalStageListCallback(fragment, targetDetail, 1)
                val action = HomeRefreshAction(fragment, targetDetail, 1)
                viewModel.loadGoalTasks(id2, providerType, callback4, action)
                return Unit
            }

            22 -> {
                val it = p1 as FinanceItem?
                val fragment = homeFragment
                // A null item leaves the discount panel's texts unchanged.
                if (it != null) {
                    val binding = fragment.binding
                    val tvProductName = binding.tvDiscountName
                    val productName = it.productName
                    tvProductName.text = productName

                    val productTips = it.productTips
                    val discountText = fragment.getString(R.string.discount)

                    val context = fragment.requireContext()
                    val color = context.getColor(R.color.theme_green)

                    val resources = fragment.requireContext().resources
                    val dimenId = com.brarimex.uikit.R.dimen.sp_13
                    // The highlight size is the sp_13 dimension in pixels, truncated to Int.
                    // AbsoluteSizeSpan then receives it with dip false, so it is read as pixels.
                    val textSize = resources.getDimension(dimenId).toInt()

                    // Highlight the discount word inside the product tips
                    val spannable = SpannableString(productTips!!)
                    // The span range is the first match of the localized discount word. For
                    // example, tips "Save a discount today" with word "discount" give fromIndex 7
                    // and toIndex 15.
                    val fromIndex = productTips.indexOf(discountText, 0)
                    val discountLength = discountText.length
                    val toIndex = discountLength + fromIndex
                    // When the word is missing, indexOf returns -1 and no spans are set. The tips
                    // are still shown as plain text.
                    if (fromIndex >= 0) {
                        // Colour, style and size spans all use the same start and end indexes, so
                        // exactly the matched word is restyled.
                        spannable.setSpan(ForegroundColorSpan(color), fromIndex, toIndex, 33)
                        spannable.setSpan(StyleSpan(0), fromIndex, toIndex, 33)
                        spannable.setSpan(AbsoluteSizeSpan(textSize, false), fromIndex, toIndex, 33)
                    }

                    val binding2 = fragment.binding
                    val tvProductTips = binding2.tvTips
                    tvProductTips.text = spannable

                    val binding3 = fragment.binding
                    val tvFreeDays = binding3.tvFreeUse
                    // The free days, current price and original price are each formatted into
                    // their own string resource from the item's fields.
                    val freeDaysText = fragment.getString(R.string.free_n_day, it.giftProductNum)
                    tvFreeDays.text = freeDaysText

                    val binding4 = fragment.binding
                    val tvCurrentPrice = binding4.tvCurrentPrice
                    val currentPriceText = fragment.getString(R.string.current_price, it.price)
                    tvCurrentPrice.text = currentPriceText

                    val binding5 = fragment.binding
                    val tvOriginPrice = binding5.tvOriginalPrice
                    val originPriceText = fragment.getString(R.string.origin_price, it.cosprice)
                    tvOriginPrice.text = originPriceText
                }
                return Unit
            }

            23 -> {
                val it = p1 as AppProtocol?
                val fragment = homeFragment
                val adapter = fragment.questionAdapter
                // submitList also receives null. The items are appended to cachedItems only when
                // the list is non-empty.
                adapter.submitList(it)
                if (it != null && it.isNotEmpty()) {
                    // addAll appends, so each call adds its items after those from earlier calls.
                    // cachedItems is what branch 1 passes to the detail screen.
                    fragment.cachedItems.addAll(it)
                    return Unit
                }
                return Unit
            }

            24 -> {
                val updatedTarget = p1 as UserTargetDetail
                Log.d(
                    "HomeFragment",
                    "refreshHomeData(), 刷新成功, updatedTarget.id=${updatedTarget.id}"
                )
                val fragment = homeFragment
                // After a refresh, the fragment keeps the whole updated detail as well as its id.
                fragment.currentTargetDetail = updatedTarget
                fragment.lastGoalId = updatedTarget.id

                val stageIndex = updatedTarget.stageIndex
                // The stage list is built as in branch 16: empty when stageIndex is null,
                // otherwise derived with the goal id as Long.
                val goalStages: List<GoalStageResp> = stageIndex?.let {
                    it.toGoalStageRespList(updatedTarget.id.toLong())
                } ?: emptyList()

                Log.d(
                    "HomeFragment",
                    "refreshHomeData(), goalStageList.size=${goalStages.size}"
                )

                fragment.loadingDialog.dismiss()

                val binding = fragment.binding
                // The flag passed here is false, whereas the first load in branch 16 passes true.
                fragment.updateSummary(updatedTarget, goalStages, false)
                fragment.updateTaskList(updatedTarget)
                return Unit
            }

            25 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as List<UserGoalTaskResp>
                val fragment = homeFragment
                fragment.loadingDialog.dismiss()
                if (it.isNotEmpty()) {
                    val adapter = fragment.taskAdapter
                    adapter.refreshUI(it)
                    return Unit
                }
                return Unit
            }

            else -> {
                val targetDetail = p1 as UserTargetDetail
                val fragment = homeFragment
                // Stage numbers are extracted from the stored stage info and the new stage info.
                // If either extraction yields null, no animation is shown.
                val oldStageNum = fragment.extractStageNumber(fragment.lastStageInfo)
                val newStageNum = fragment.extractStageNumber(targetDetail.stageInfo)
                // For example, old number 2 and new number 3 show the animation. Old 2 and new 2,
                // or any null, do not.
                val shouldShowUpgrade =
                    (oldStageNum != null) &&
                            (newStageNum != null) &&
                            oldStageNum != newStageNum

                if (shouldShowUpgrade) {
                    Log.d(
                        "HomeFragment",
                        "editTask(), 阶段编号变化: $oldStageNum -> $newStageNum ('${fragment.lastStageInfo}' -> '${targetDetail.stageInfo}'), 显示升级动画"
                    )
                    // lastStageInfo is updated on both paths, so each later comparison is made
                    // against the most recent stage info.
                    fragment.lastStageInfo = targetDetail.stageInfo
                    val ctx = fragment.requireContext()
                    val intent = Intent(ctx, StageUpgradeAnimationActivity::class.java)
                    // The animation activity starts from the context with no extras. The task
                    // reload below runs whether or not the animation was shown.
                    ctx.startActivity(intent)
                } else {
                    fragment.lastStageInfo = targetDetail.stageInfo
                }

                fragment.lastGoalId = targetDetail.id
                fragment.loadingDialog.dismiss()
                val viewModel = fragment.mainViewModel
                val id2 = targetDetail.id
                // The reload after editing uses provider 16, a GoalStageListCallback with code 3
                // and a HomeRefreshAction with code 0, while branches 19 and 21 use other codes.
                val providerType = AppLazyProvider(16)
                val callback5 = GoalStageListCallback(fragment, targetDetail, 3)
                val action = HomeRefreshAction(fragment, targetDetail, 0)
                viewModel.loadGoalTasks(id2, providerType, callback5, action)
                return Unit
            }
        }
    }
}
