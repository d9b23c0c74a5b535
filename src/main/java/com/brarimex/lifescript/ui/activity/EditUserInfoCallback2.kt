/*
 * Handles results for the user info edit screen as a two-argument function, branching on a type
 * code. A picked place or birthday is shown, written into the activity's userInfo and submitted at
 * once. A failed request dismisses the loading dialog and shows the message.
 */
package com.brarimex.lifescript.ui.activity

import app.media.LoginRedirector
import util.showToast2

// type 0 and default: area picked; 1: request failed; 2: birthday picked
class EditUserInfoCallback2(
    private val activity: EditUserInfoActivity,
    private val type: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                val s1 = p1 as String
                // The place picker passes the district id as an Int.
                val s2 = p2.toString()
                activity.binding.tvBirthplaceValue.text = s1
                activity.userInfo?.areaName = s1
                // If userInfo is null, these assignments are skipped and only the label changes
                // before the submit.
                activity.userInfo?.areaId = s2
                activity.submitUserInfo(null)
            }
            1 -> {
                val i = p1 as Int
                val s = p2 as String
                activity.loadingDialog.dismiss()
                showToast2(s, true)
                // A 401 code also sends the user to login after the toast.
                if (i == 401) {
                    LoginRedirector.redirect(activity)
                }
            }
            2 -> {
                val z = p1 as Boolean
                val s = p2 as String
                activity.userInfo?.birthdayType = if (z) 1 else 0
                activity.userInfo?.birthday = s
                // Only the part before the first space is shown, so a value "A B" displays as "A".
                activity.binding.tvBirthdayValue.text = s.split(" ").getOrNull(0) ?: "2000-05-18"
                activity.submitUserInfo(null)
            }
            else -> {
                val s1 = p1 as String
                val s2 = p2.toString()
                activity.binding.tvBirthplaceValue.text = s1
                activity.userInfo?.areaName = s1
                activity.userInfo?.areaId = s2
                activity.submitUserInfo(null)
            }
        }
    }
}
