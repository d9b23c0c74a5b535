/*
 * Handles clicks on the user info edit screen, with the action picked by mode. Most modes log the
 * click and open a questionnaire by its code. Mode 3 either submits the edits or closes with
 * RESULT_OK. Modes 4 and 5 build the birthday or birthplace picker once, store it on the activity
 * and show that same instance on later clicks. The birthplace picker needs area data, so when area
 * is still null the handler fetches user info instead and passes a callback.
 */
package com.brarimex.lifescript.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.ui.dialog.DatePickerDialog
import com.brarimex.lifescript.ui.dialog.PlacePickerDialog

internal class EditUserInfoClickListener(
    private val activity: EditUserInfoActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                UserActionLogger.log("点击生活重心")
                activity.openQuestionnaire("LIFE_FOCUS")
            }

            1 -> {
                UserActionLogger.log("点击婚姻状况")
                activity.openQuestionnaire("MARITAL_STATUS")
            }

            2 -> {
                UserActionLogger.log("点击子女")
                activity.openQuestionnaire("CHILDREN_STATUS")
            }

            3 -> {
                // While editing, the submit is delegated with a mode 2 callback. Otherwise the
                // screen closes at once, reporting result_edit_user_info as 1.
                if (activity.isEditing) {
                    activity.submitUserInfo(EditUserInfoCallback(activity, 2))
                } else {
                    val intent = Intent()
                    intent.putExtra("result_edit_user_info", 1)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }

            4 -> {
                UserActionLogger.log("点击选择生日")
                // The dialog is built only on the first click, so later changes to userInfo do not
                // reach a picker that already exists.
                if (activity.birthdayPickerDialog == null) {
                    // A birthdayType of 1 marks a lunar date. The default date text applies when
                    // userInfo or its birthday is null.
                    val isLunar = activity.userInfo?.birthdayType == 1
                    val dateText = activity.userInfo?.birthday ?: "2000-01-01 00:00:00"
                    activity.birthdayPickerDialog = DatePickerDialog(
                        activity,
                        dateText,
                        isLunar,
                        EditUserInfoCallback2(activity, 2)
                    )
                }
                activity.birthdayPickerDialog?.show()
            }

            5 -> {
                UserActionLogger.log("点击选择出生地")
                // With no area loaded, navigateToAreaPick is passed as true and a mode 1 callback
                // goes along, so the picker is not built on this click.
                if (activity.area == null) {
                    activity.fetchUserInfo(
                        navigateToAreaPick = true,
                        EditUserInfoCallback(activity, 1)
                    )
                } else {
                    if (activity.areaPickerDialog == null) {
                        // The !! relies on the null check of area just above.
                        activity.areaPickerDialog = PlacePickerDialog(
                            activity,
                            activity.area!!,
                            EditUserInfoCallback2(activity, 0)
                        )
                    }
                    activity.areaPickerDialog?.show()
                }
            }

            6 -> {
                UserActionLogger.log("点击身份")
                activity.openQuestionnaire("CAREER_STATUS")
            }

            else -> {
                // Mode 7 and any unlisted mode land here.
                UserActionLogger.log("点击专业")
                activity.openQuestionnaire("MAJOR_FIELD")
            }
        }
    }
}
