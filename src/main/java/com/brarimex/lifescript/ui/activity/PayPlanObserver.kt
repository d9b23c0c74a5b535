/*
 * Receives AllPayPlanActivity's load results. In mode 0 these are a Finance list and an
 * AppComment, which fill the VIP product and comment adapters; any other mode takes an error code
 * and message. Product rows are appended to the adapter's current items, and the first product is
 * marked selected and also passed to the adapter's onItemClick, so the pay panel shows the default
 * choice.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.response.model.AppComment
import com.brarimex.data.network.response.model.Finance
import com.brarimex.data.network.response.model.FinanceItem
import app.media.LoginRedirector
import app.media.MediaHelper
import app.ui.viewholder.VipProductItem

/**
 * 数据观察回调
 *
 * mode 0：数据加载完成后
 * 1.隐藏加载对话框；
 * 2.填充会员商品列表并刷新适配器
 * 3.填充评论列表并刷新适配器
 * 其余 mode：处理请求失败
 */
class PayPlanObserver(val activity: AllPayPlanActivity, val mode: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val finance = p1 as Finance
                val comment = p2 as AppComment
                activity.loadingDialog.dismiss()
                activity.logger.d("observe(), scene=${activity.scene}, " +
                        "finance.size=${finance.size}, vipName=${activity.vipInfo?.vipName}")
                if (finance.isEmpty()) {
                    activity.logger.w("observe(), finance list is empty! scene=${activity.scene}")
                }
                // 获取会员商品适配器，默认选中第一个会员商品
                val productAdapter = activity.vipProductAdapter
                val vipName: String? = activity.vipInfo?.vipName
                // Products are appended to this existing list instead of replacing it, so each
                // mode-0 call adds its rows after whatever is already there.
                val itemList = productAdapter.items
                val itemClickListener = productAdapter.onItemClick
                itemClickListener2(vipName, finance, itemList, itemClickListener)
                productAdapter.notifyDataSetChanged()
                // 刷新评论列表
                val commentAdapter = activity.vipCommentAdapter
                // Comments, by contrast, replace the adapter's list with a fresh copy.
                commentAdapter.comments = comment.list.toMutableList()
                commentAdapter.notifyDataSetChanged()
            }
            else -> {
                val code = p1 as Int
                val msg = p2 as String
                activity.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, true)
                // 登录过期，跳转登录页
                if (code == 401) {
                    LoginRedirector.toLogin(activity)
                }
            }
        }
    }

    /**
     * 填充会员商品列表，并默认选中第一个商品
     */
    private fun itemClickListener2(vipName: String?,
                            finance: Finance,
                            itemList: MutableList<VipProductItem>,
                            itemClickListener: (FinanceItem) -> Unit) {
        // 月度会员和年度会员只添加第1个商品，其他会员添加全部商品；均默认选中第1个商品
        val defaultSelectIndex = 0
        // For example, a 月度会员 with three finance items adds only item 0, selected, while a null
        // vipName adds all three with only item 0 selected. An empty finance list adds nothing and
        // never calls itemClickListener.
        if (!vipName.isNullOrEmpty() && (vipName == "月度会员" || vipName == "年度会员")) {
            finance.forEachIndexed { index, data ->
                if (index == defaultSelectIndex) {
                    itemList.add(VipProductItem(data, isSelected = true))
                    itemClickListener(data)     // 默认更新支付面板
                }
            }
        } else {
            finance.forEachIndexed { index, data ->
                itemList.add(VipProductItem(data, isSelected = index == 0))
                if (index == 0) itemClickListener(data)     // 默认更新支付面板
            }
        }
    }
}
