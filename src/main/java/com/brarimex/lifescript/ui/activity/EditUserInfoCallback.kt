/*
 * Receives one untyped result, with kind choosing its type and use. Kind 0 fills the five profile
 * rows from a list of ProfileItem, kind 1 shows the area picker for an Area, and any other kind
 * ignores the argument, returns an OK result and finishes.
 */
package com.brarimex.lifescript.ui.activity

import android.app.Activity
import android.content.Intent
import com.brarimex.data.network.response.model.Area
import com.brarimex.lifescript.ui.dialog.PlacePickerDialog
import kotlin.text.isBlank
import profile.ProfileItem

class EditUserInfoCallback(
        val activity: EditUserInfoActivity,
        val kind: Int
) : (Any?) -> Unit {

    override fun invoke(res: Any?): Unit = when(kind) {
        0 -> {
            val profileItems = res as List<ProfileItem>

            for (profileItem in profileItems) {
                // Items with no question code are skipped.
                val questionCode = profileItem.questionCode ?: continue

                // 根据问题编码设置选择值
                // 如果当前答案为空，使用问题的默认值
                var selectedValue = profileItem.value
                // A blank value, whether empty or whitespace only, is replaced by the prompt for
                // its code; codes outside the five get "请选择".
                if (selectedValue.isBlank()) {
                    selectedValue = when (questionCode) {
                        "CHILDREN_STATUS"   -> "你的家庭中有小朋友吗？"
                        "LIFE_FOCUS"        -> "现阶段，你最想提升哪方面？"
                        "MARITAL_STATUS"    -> "你的感情/婚姻状况是？"
                        "MAJOR_FIELD"       -> "你的学习专业/研究方向是"
                        "CAREER_STATUS"     -> "你目前的主要身份是"
                        else -> "请选择"
                    }
                }

                // Codes other than the five listed change no view, so their fallback text goes
                // unused.
                when(questionCode) {
                    "CHILDREN_STATUS"   -> activity.binding.tvChildrenValue.text = selectedValue
                    "LIFE_FOCUS"        -> activity.binding.tvLifeFocusValue.text = selectedValue
                    "MARITAL_STATUS"    -> activity.binding.tvMaritalValue.text = selectedValue
                    "MAJOR_FIELD"       -> activity.binding.tvMajorValue.text = selectedValue
                    "CAREER_STATUS"     -> activity.binding.tvCareerValue.text = selectedValue
                }
            }
            Unit
        }
        1 -> {
            val area = res as Area
            // The dialog is built only once, so later calls show it with the first Area and ignore
            // the new one.
            if (activity.areaPickerDialog == null) {
                activity.areaPickerDialog = PlacePickerDialog(
                        context = activity,
                        area = area,
                        onPick = EditUserInfoCallback2(activity, 3)
                )
            }
            activity.areaPickerDialog?.show()
            Unit
        }
        else -> {
            val resultIntent = Intent().apply {
                // Callers read result_edit_user_info, which is set to 1.
                putExtra("result_edit_user_info", 1)
            }
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }
}
