/*
 * Starts the all-pay-plan activity with the given VIP info, which may be null, and an explicitly
 * null scene extra.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Context
import android.content.Intent
import com.brarimex.data.network.response.model.VipInfo

object AllPayPlanLauncher {
    @JvmStatic
    fun start(context: Context, vipInfo: VipInfo?) {
        context.startActivity(Intent(context, AllPayPlanActivity::class.java).apply {
            putExtra("vip_info", vipInfo)
            putExtra("scene", null as String?)
        })
    }
}
