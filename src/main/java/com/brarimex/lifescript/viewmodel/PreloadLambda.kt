/*
 * Fills five MainViewModel slots in a fixed order (coach, archives, recommended finance item,
 * group "2" protocol, group "1" privacy protocol) and reports each one to its matching callback. A
 * slot that is already set is reported without a request. Otherwise the matching API is called: a
 * response code of 0 stores the data on the model and reports it, and any other code reports null.
 * All five steps share one try, so an exception in any step skips every later step, and those
 * callbacks never fire.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.request.AppProtocolRequest
import com.brarimex.data.network.request.VipListRequest
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.Finance
import com.brarimex.data.network.response.model.FinanceItem

/**
 * 预加载信息
 */
class PreloadLambda(
    val model: MainViewModel,
    val coach: (coach: Coach?) -> Unit, // 回调教练信息
    val archives: (archives: Archives?) -> Unit, // 回调档案信息
    val finance: (finance: FinanceItem?) -> Unit, // 回调推荐的财务
    val protocol: (protocol: AppProtocol?) -> Unit, // 回调 type 为 2 的协议
    val question: (question: AppProtocol?) -> Unit, // 回调 type 为 1 的协议
) {
    /**
     * 预加载信息
     */
    suspend fun preload() {
        try {
            // let returns the callback's Unit, which is non-null, so the run branch executes only
            // when the slot is null.
            model.coach?.let {
                coach(it)
            } ?: run {
                // Unlike the other steps, a successful user fetch is also persisted through
                // UserCache.saveUserInfo before the callback fires.
                val response = model.coachApi.user()
                if (0 == response.code) {
                    // If data is null or not a Coach, this cast throws, and control jumps to the
                    // catch below.
                    val data = response.data as Coach
                    model.coach = data
                    UserCache.saveUserInfo(data) // 缓存用户信息
                    coach(data)
                } else {
                    coach(null)
                }
            }

            model.archives?.let {
                archives(it)
            } ?: run {
                val response = model.archivesApi.self()
                if (0 == response.code) {
                    // The cast is to non-null Archives, so null data throws instead of reporting
                    // null.
                    model.archives = response.data as Archives
                    archives(model.archives) // 获取档案信息
                } else {
                    archives(null)
                }
            }

            model.financeItem?.let {
                finance(it)
            } ?: run {
                // The terminal and scene values are passed as strings exactly as the finance API
                // request expects them.
                val response = model.financeApi.list(VipListRequest(terminal = "2", scene = "1"))
                if (0 == response.code) {
                    // Picks the first item whose isRecommend is 1; if none matches, null is
                    // passed and financeItem stays null, so the list is fetched again next time.
                    model.finance = response.data as Finance?
                    model.financeItem = model.finance?.firstOrNull { item ->
                        item.isRecommend == 1
                    }
                    finance(model.financeItem) // 获取推荐财务
                } else {
                    finance(null)
                }
            }

            model.protocol?.let {
                protocol(it)
            } ?: run {
                // Group "2" goes to the protocol slot and callback. Group "1" is handled
                // separately below.
                val response = model.appApi.protocol(AppProtocolRequest(agreementGroup = "2"))
                if (0 == response.code) {
                    model.protocol = response.data as AppProtocol
                    protocol(model.protocol)
                } else {
                    protocol(null)
                }
            }

            model.privacyProtocol?.let {
                question(it)
            } ?: run {
                // This result is stored in privacyProtocol but delivered through the question
                // callback.
                val response = model.appApi.protocol(AppProtocolRequest(agreementGroup = "1"))
                if (0 == response.code) {
                    model.privacyProtocol = response.data as AppProtocol
                    question(model.privacyProtocol)
                } else {
                    question(null)
                }
            }
        } catch (e: Exception) {
            // Only the message is logged, without the throwable itself.
            model.logger.e("preload(), e:${e.message}")
        }
    }
}
