/*
 * Serves the main screens through callback-style methods. Apart from requestCoach's cached path,
 * each method launches a coroutine in viewModelScope and hands its callbacks to a helper. The
 * helper is either a class that is built and then invoked or run, or a function called directly,
 * and is usually given this ViewModel. Results return only through the callbacks, which here
 * mostly gain a log line and have a null failure message turned into an empty string. The public
 * nullable fields hold loaded objects between calls. coach is written by loadWealthData and
 * requestCoach and read back by requestCoach's cache check.
 */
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
import com.brarimex.data.network.response.model.GoalStageResp
import com.brarimex.data.network.response.model.ScoreOrder
import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.data.network.response.model.UserTargetCompleteList
import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.data.network.response.model.WealthDetail
import com.brarimex.data.network.response.model.WealthOverview
import com.brarimex.data.network.response.model.WealthQuestionResp
import com.brarimex.logger.interfaces.Logger
import kotlinx.coroutines.launch

class MainViewModel(
    val logger: Logger,
    val appApi: AppApi,
    val vipApi: VipApi,
    val userApi: UserApi,
    val fileApi: FileApi,
    val taskApi: TaskApi,
    val coachApi: CoachApi,
    val oAuthApi: OAuthApi,
    val targetApi: TargetApi,
    val actionApi: ActionApi,
    val financeApi: FinanceApi,
    val archivesApi: ArchivesApi,
    val wealthApi: WealthApi,
) : ViewModel() {

    /**
     * Throws IllegalArgumentException with the given message while coach is null. loadWealthData
     * reads it only right after assigning coach, so it cannot throw there.
     */
    private val cachedCoach: Coach
        get() = requireNotNull(coach) { "请先加载教练信息" }

    /**
     * Same guard for archives: reading it before archives is set throws IllegalArgumentException.
     */
    private val cachedArchives: Archives
        get() = requireNotNull(archives) { "请先加载档案信息" }

    // 统一存储对象和数据
    var coach: Coach? = null
    /**
     * Like coach, archives stays null until something assigns it. No method of this class writes
     * it, so cachedArchives depends on other code setting it first.
     */
    var archives: Archives? = null
    var protocol: AppProtocol? = null
    var privacyProtocol: AppProtocol? = null
    var financeItem: FinanceItem? = null
    var finance: Finance? = null

    /** 获取目标列表及阶段和任务 */
    fun loadGoalTasks(
        userGoalId: Int,
        onStart: () -> Any?,
        onSuccess: (List<GoalStageResp>) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        // userGoalId is widened to Long, which cannot overflow. onStart is wrapped in a new lambda
        // before being passed on.
        viewModelScope.launch {
            // Stages go straight to onSuccess and are not cached on this ViewModel, unlike coach
            // and archives. FetchGoalStages calls onStart itself.
            with(FetchGoalStages(
                onStart = { onStart() },
                viewModel = this@MainViewModel,
                userGoalId = userGoalId.toLong(),
                onSuccess = { stages ->
                    logger.i("加载目标阶段与任务完成", "userGoalId=$userGoalId，count=${stages.size}")
                    onSuccess(stages)
                },
                onFail = { code, msg ->
                    logger.e("加载目标阶段与任务失败", "userGoalId=$userGoalId，error=$msg")
                    onFail(code, msg)
                },
            )) { invoke() }
        }
    }

    /** 加载教练与档案信息 */
    fun loadCoachAndArchives(
        onStart: () -> Any?,
        onSuccess: (ScoreOrder?) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        // onSuccess receives a nullable ScoreOrder, which the log line handles with a safe call. A
        // null failure message becomes an empty string, so onFail always gets a String.
        viewModelScope.launch {
            logger.i("加载教练与档案", "")
            // The big-five score order decides which home row shows and which H5 page opens.
            coachArchivesCoroutine(
                onStart = { onStart() },
                model = this@MainViewModel,
                onSuccess = {
                    onSuccess(it)
                    logger.i("教练与档案加载完成", "orderNo=${it?.orderNo}")
                },
                onFail = { code, msg ->
                    logger.e("教练与档案加载失败", "$msg")
                    onFail(code, msg ?: "")
                },
            )
        }
    }

    /** 按 key 加载目标详情 */
    fun loadFinanceByKey(
        goalId: String,
        onLoadingComplete: () -> Unit,
        onSuccess: (UserTargetDetail) -> Unit,
        onFailure: (String) -> Unit,
    ) {

        // onLoadingComplete is handed over as the helper's onStart, so it runs when the helper
        // signals the start of the request, not after it finishes.
        viewModelScope.launch {
            logger.i("加载目标详情", "key=$goalId")
            // An empty key asks the server for its default goal.
            userGoalDetailCoroutine(
                onStart = onLoadingComplete,
                model = this@MainViewModel,
                userGoalId = goalId,
                onSuccess = { result ->
                    logger.i("目标详情加载完成", "id=${result.id}")
                    onSuccess(result)
                },
                onFail = { code, msg ->
                    logger.e("目标详情加载失败", "code=$code, $msg")
                    onFailure(msg ?: "")
                },
            )
        }
    }

    /** 加载目标列表 */
    fun loadProtocols(
        onStart: () -> Any?,
        onSuccess: (UserTargetCompleteList) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        // This loads the goal list through loadTargetList, which is not given this ViewModel. The
        // log line runs after onSuccess, so an exception thrown by the callback skips it.
        viewModelScope.launch {
            logger.i("加载目标列表", "")
            // loadTargetList also stores the goal count in UserCache.
            loadTargetList(
                onStart = { onStart() },
                onSuccess = {
                    onSuccess(it)
                    logger.i("目标列表加载完成", "total=${it.total}")
                },
                onFail = { code, msg ->
                    logger.e("目标列表加载失败", "$msg")
                    onFail(code, msg ?: "")
                },
            )
        }
    }

    /** 完成任务后刷新并加载最新目标任务 */
    fun completeGoalTask(
        userGoalId: Int,
        task: UserGoalTaskResp,
        onStart: () -> Any?,
        onComplete: (List<UserGoalTaskResp>) -> Unit,
        onSuccess: (UserTargetDetail) -> Unit,
        onFail: (Int, String) -> Unit,
        showLoading: Boolean,
    ) {
        // The callbacks fire in a fixed order: onComplete with the refreshed tasks, then onSuccess
        // with the refreshed goal detail. UIs that need the tasks first depend on this order.
        viewModelScope.launch {
            // showLoading is forwarded as the helper's skipDetailFetch flag.
            UpdateTaskAndLoadDetailLambda(
                onStart = { onStart() },
                model = this@MainViewModel,
                task = task,
                skipDetailFetch = showLoading,
                userGoalId = userGoalId,
                onComplete = {
                    logger.i("任务完成刷新", "taskId=${task.id}")
                    onComplete(it)
                },
                onSuccess = onSuccess,
                onFail = { code, msg ->
                    logger.e("任务完成请求失败", "error=$msg")
                    onFail(code, msg ?: "")
                },
            )
        }
    }

    /** 删除任务后刷新目标 */
    fun deleteTaskAndReloadGoal(
        onStart: () -> Any?,
        taskId: Int,
        userGoalId: Int,
        onComplete: (List<UserGoalTaskResp>) -> Unit,
        onSuccess: (UserTargetDetail) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        viewModelScope.launch {
            // The arguments are positional, and taskId and userGoalId are both Int, so swapping
            // them here would still compile. The callbacks pass through without logging or null
            // handling.
            with(DeleteTaskAndReloadGoal({ onStart() }, this@MainViewModel, taskId, onComplete, userGoalId, onSuccess, onFail)) { invoke() }
        }
    }

    /** 获取目标详情 */
    fun fetchTargetDetail(
        userGoalId: Int,
        onStart: () -> Any?,
        onSuccess: (UserTargetDetail) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        viewModelScope.launch {
            // The Int id becomes its decimal string, for example 42 becomes "42", so this path
            // never sends an empty key. A null failure message reaches onFail as an empty string.
            userGoalDetailCoroutine({ onStart() }, this@MainViewModel, userGoalId.toString(), onSuccess) { code, msg ->
                onFail(code, msg ?: "")
            }
        }
    }

    /** 加载首页推荐套餐、常见问题与大五人格订单 */
    fun loadHomePageData(
        onFinance: (FinanceItem?) -> Unit,
        onQuestion: (AppProtocol?) -> Unit,
        onScore: (ScoreOrder?) -> Unit,
    ) {
        viewModelScope.launch {
            // The three callbacks are forwarded unchanged and without logging.
            preloadCoroutine(onFinance, onQuestion, onScore)
        }
    }

    /** 加载成长页所需的教练、档案与财富数据 */
    fun loadWealthData(
        onStart: () -> Any?,
        onSuccess: (Coach) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        // Inside onSuccess, the local val coach shadows the field. It is read back through
        // cachedCoach, which cannot throw because the field was assigned on the line before. The
        // failure message is forwarded as is.
        viewModelScope.launch {
            logger.i("加载成长页数据", "")
            // The coach is stored before onSuccess and cached in UserCache by the lambda.
            FetchCoachInfoLambda(
                onStart = { onStart() },
                model = this@MainViewModel,
                onSuccess = {
                    coach = it
                    val coach = cachedCoach
                    onSuccess(coach)
                    logger.i("成长页数据加载完成", "coachId=${coach.id}")
                },
                onFail = { code, msg ->
                    logger.e("成长页数据加载失败", msg)
                    onFail(code, msg)
                },
            )()
        }
    }

    /** 财富维度详情（页面自带 5 分钟缓存） */
    fun fetchWealthDetail(
        wealthType: String,
        onStart: () -> Unit,
        onSuccess: (WealthDetail) -> Unit,
        onFail: (Int, String?) -> Unit,
    ) {
        // Unlike most methods here, the wealth calls keep a nullable failure message and add no
        // logging.
        viewModelScope.launch { FetchWealthDetail(onStart, this@MainViewModel, wealthType, onSuccess, onFail)() }
    }

    /** 五项财富评分 */
    fun fetchWealthOverview(
        onStart: () -> Unit,
        onSuccess: (List<WealthOverview>) -> Unit,
        onFail: (Int, String?) -> Unit,
    ) {
        viewModelScope.launch { FetchWealthOverview(onStart, this@MainViewModel, onSuccess, onFail)() }
    }

    /** 财富校准题目 */
    fun wealthQuestions(
        wealthType: String,
        onStart: () -> Unit,
        onSuccess: (WealthQuestionResp) -> Unit,
        onFail: (Int, String?) -> Unit,
    ) {
        // loadWealthQuestions is called directly with the callbacks and no ViewModel argument.
        viewModelScope.launch { loadWealthQuestions(onStart, wealthType, onSuccess, onFail) }
    }

    /** 预加载教练、档案、推荐套餐与两类协议（已缓存的直接回调） */
    fun preload(
        coach: (Coach?) -> Unit,
        archives: (Archives?) -> Unit,
        finance: (FinanceItem?) -> Unit,
        protocol: (AppProtocol?) -> Unit,
        question: (AppProtocol?) -> Unit,
    ) {
        viewModelScope.launch {
            // Inside preload, coach, archives, finance and protocol name the callback parameters,
            // which shadow the fields of the same names. The fields stay reachable only through
            // this@MainViewModel, which PreloadLambda receives.
            PreloadLambda(this@MainViewModel, coach, archives, finance, protocol, question).preload()
        }
    }

    /** 请求教练信息；fromCache 为 true 且已加载过时直接回调缓存的教练 */
    fun requestCoach(
        onStart: () -> Unit,
        fromCache: Boolean,
        onSuccess: (Coach) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        // The field is copied into a local because a mutable property cannot be smart cast. With
        // fromCache true and coach set, onSuccess runs at once on the caller's thread, no
        // coroutine starts and onStart is never called.
        val cached = coach
        if (fromCache && cached != null) {
            onSuccess(cached)
            return
        }
        // Otherwise the request always runs, even when coach is already set. A success overwrites
        // coach before onSuccess, so later fromCache calls are served locally; a failure leaves
        // the previous value in place.
        viewModelScope.launch {
            FetchCoachInfoLambda(onStart, this@MainViewModel, {
                coach = it
                onSuccess(it)
            }, onFail)()
        }
    }

    /** 退出登录 */
    fun logout(
        onStart: () -> Unit,
        onSuccess: (Boolean) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        viewModelScope.launch {
            // LogoutAction is built with the callbacks and started with run(); no field of this
            // ViewModel is cleared here.
            LogoutAction(onStart, this@MainViewModel, onSuccess, onFail).run()
        }
    }

    /** 加载档案信息 */
    fun loadArchives(
        onStart: () -> Any?,
        onSuccess: (Archives) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        viewModelScope.launch {
            LoadArchivesLambda({ onStart() }, this@MainViewModel, onSuccess, onFail)
        }
    }

    companion object
}
