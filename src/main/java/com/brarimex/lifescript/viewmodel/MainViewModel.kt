package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.api.ActionApi
import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.api.ArchivesApi
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.FileApi
import com.brarimex.data.network.api.FinanceApi
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.api.TaskApi
import com.brarimex.data.network.api.UserApi
import com.brarimex.data.network.api.VipApi
import com.brarimex.data.network.api.WealthApi
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.Finance
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.logger.interfaces.Logger
import kotlinx.coroutines.launch

class MainViewModel(
    private val logger: Logger,
    private val appApi: AppApi,
    private val vipApi: VipApi,
    private val userApi: UserApi,
    private val fileApi: FileApi,
    private val taskApi: TaskApi,
    private val coachApi: CoachApi,
    private val oAuthApi: OAuthApi,
    private val targetApi: TargetApi,
    private val actionApi: ActionApi,
    private val financeApi: FinanceApi,
    private val archivesApi: ArchivesApi,
    private val wealthApi: WealthApi,
) : ViewModel() {

    /**
     * Throws IllegalArgumentException while coach is still null. Read it only after a load that
     * assigns coach has run.
     */
    private val cachedCoach: Coach
        get() = requireNotNull(coach) { "请先加载教练信息" }

    private val cachedArchives: Archives
        get() = requireNotNull(archives) { "请先加载档案信息" }

    // 统一存储对象和数据
    var coach: Coach? = null
    /**
     * These fields stay null until their load succeeds. A failed load never clears them, so an
     * earlier value survives.
     */
    var archives: Archives? = null
    var protocol: AppProtocol? = null
    var privacyProtocol: AppProtocol? = null
    var financeItem: FinanceItem? = null
    var finance: Finance? = null

    /** 获取目标列表及阶段和任务 */
    fun loadGoalTasks(
        userGoalId: Long,
        onStart: () -> Unit,
        onSuccess: (List<GoalStageTasks>) -> Unit,
        onFail: (Exception?, BaseResponse?) -> Unit,
    ) {
        viewModelScope.launch {
            onStart()
            // Stages go straight to onSuccess and are not cached on this ViewModel, unlike coach
            // and archives.
            TaskRequestHelper.fetchGoalStages(
                userGoalId = userGoalId,
                goalApi = targetApi,
                userApi = userApi,
                taskApi = taskApi,
                onComplete = { stages ->
                    logger.i("加载目标阶段与任务完成", "userGoalId=$userGoalId，count=${stages.size}")
                    onSuccess(stages)
                },
                onFail = { exception, error ->
                    logger.e("加载目标阶段与任务失败", "userGoalId=$userGoalId，error=${exception?.message}")
                    onFail(exception, error)
                },
            )
        }
    }

    /** 加载教练与档案信息 */
    fun loadCoachAndArchives(
        onStart: () -> Unit,
        onSuccess: (Coach) -> Unit,
        onFail: (Exception?, BaseResponse?) -> Unit,
    ) {
        viewModelScope.launch {
            onStart()
            logger.i("加载教练与档案", "")
            // The pair carries archives first and coach second. Both fields are stored before
            // onSuccess, so code called from it can already read them.
            TaskRequestHelper.fetchCoachAndArchives(
                coachApi = coachApi,
                archivesApi = archivesApi,
                onComplete = {
                    archives = it.first
                    coach = it.second
                    onSuccess(coach as Coach)
                    logger.i("教练与档案加载完成", "coachId=${coach?.id}")
                },
                onFail = { exception, baseResponse ->
                    logger.e("教练与档案加载失败", "${exception?.message}")
                    onFail(exception, baseResponse)
                },
            )
        }
    }

    /** 按 key 加载财富协议 */
    fun loadFinanceByKey(
        key: String?,
        onStart: () -> Unit,
        onSuccess: (Finance) -> Unit,
        onFail: (Exception?, BaseResponse?) -> Unit,
    ) {

        viewModelScope.launch {
            onStart()
            logger.i("加载财富协议", "key=$key")
            // A null key is passed through unchanged. finance is assigned before onSuccess, so the
            // callback and later readers see the same value.
            TaskRequestHelper.fetchFinance(
                key = key,
                financeApi = financeApi,
                onComplete = { result ->
                    finance = result
                    logger.i("财富协议加载完成", "decade=${result.decade}")
                    onSuccess(finance as Finance)
                },
                onFail = { exception, baseResponse ->
                    logger.e("财富协议加载失败", "${exception?.message}")
                    onFail(exception, baseResponse)
                },
            )
        }
    }

    /** 加载目标相关协议与政策 */
    fun loadProtocols(
        onStart: () -> Unit,
        onSuccess: (AppProtocol) -> Unit,
        onFail: (Exception?, BaseResponse?) -> Unit,
    ) {
        viewModelScope.launch {
            onStart()
            logger.i("加载目标协议与隐私政策", "")
            // Only the goal protocol reaches onSuccess. The privacy policy is kept solely in
            // privacyProtocol.
            TaskRequestHelper.fetchProtocols(
                appApi = appApi,
                onComplete = {
                    protocol = it.goalProtocol
                    privacyProtocol = it.privacyPolicy
                    onSuccess(protocol as AppProtocol)
                    logger.i("协议与隐私政策加载完成", "goalProtocol=${protocol != null}, privacy=${privacyProtocol != null}")
                },
                onFail = { exception, baseResponse ->
                    logger.e("协议与隐私政策加载失败", "${exception?.message}")
                    onFail(exception, baseResponse)
                },
            )
        }
    }

    /** 完成任务后刷新并加载最新目标任务 */
    fun completeGoalTask(
        position: Int,
        task: UserGoalTaskResp,
        onStart: () -> Unit,
        onComplete: (NextUserGoalTaskResp) -> Unit,
        onSuccess: (List<GoalStageTasks>) -> Unit,
        onFail: (Exception?, BaseResponse?) -> Unit,
        is24HourWindow: Boolean,
    ) {
        // The callbacks fire in a fixed order: onComplete with the next task, then onSuccess with
        // the refreshed stages. UIs that need the next task first depend on this order.
        viewModelScope.launch {
            onStart()
            // is24HourWindow is forwarded unchanged. The inner onStart is empty because the outer
            // start was already signalled.
            TaskRequestHelper.updateGoalTaskAndFetch(
                position = position,
                task = task,
                taskApi = taskApi,
                goalApi = targetApi,
                userApi = userApi,
                is24HourWindow = is24HourWindow,
                onStart = {},
                onComplete = {
                    it.latestTask.second?.let { latest ->
                        logger.i("任务完成刷新", "taskId=${latest.id}")
                    }
                    onComplete(it.nextTask)
                    onSuccess(it.stages)
                },
                onFail = { exception, baseResponse ->
                    logger.e("任务完成请求失败", "error=${exception?.message}")
                    onFail(exception, baseResponse)
                },
            )
        }
    }

    /** 加载成长页所需的教练、档案与财富数据 */
    fun loadWealthData(
        onStart: () -> Unit,
        onSuccess: (WealthViewData) -> Unit,
        onFail: (Exception?, BaseResponse?) -> Unit,
    ) {
        viewModelScope.launch {
            onStart()
            logger.i("加载成长页数据", "")
            // The triple is archives, coach, then wealth data, and both fields are stored before
            // onSuccess.
            TaskRequestHelper.fetchCoachInfo(
                coachApi = coachApi,
                archivesApi = archivesApi,
                wealthApi = wealthApi,
                onComplete = {
                    archives = it.first
                    coach = it.second
                    val coach = cachedCoach
                    val archives = cachedArchives
                    onSuccess(WealthViewData(coach, archives,it.third))
                    logger.i("成长页数据加载完成", "coachId=${coach.id}")
                },
                onFail = { exception, baseResponse ->
                    logger.e("成长页数据加载失败", "${exception?.message}")
                    onFail(exception, baseResponse)
                },
            )
        }
    }

    companion object
}
