/*
 * Handles radio group selection for three kinds of owner. Kind 0 sets sex on an
 * EditUserInfoActivity's userInfo and submits it. Kind 1 switches MainActivity's visible fragment.
 * Any other kind sets a DatePickerDialog's lunar flag. Kinds 0 and 1 log the choice through
 * UserActionLogger; the date picker branch does not log.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.dialog.DatePickerDialog

/**
 * kind selects the behaviour and fixes the type that owner must be cast to.
 */
internal class GenderCheckedChangeListener(
    val owner: Any, val kind: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            0 -> {
                // Sex becomes 1 for rb_male and 2 for rb_female, and any other checked id does
                // nothing. If userInfo is null, the assignment is skipped but submitUserInfo is
                // still called.
                if (checkedId == R.id.rb_male) {
                    UserActionLogger.log("\u9009\u62e9\u6027\u522b: \u7537")
                    val activity = owner as EditUserInfoActivity
                    activity.userInfo?.sex = 1
                    activity.submitUserInfo(null)
                } else if (checkedId == R.id.rb_female) {
                    UserActionLogger.log("\u9009\u62e9\u6027\u522b: \u5973")
                    val activity = owner as EditUserInfoActivity
                    activity.userInfo?.sex = 2
                    activity.submitUserInfo(null)
                }
            }
            1 -> {
                // The !! requires a checked button. A cleared group reports id -1, and
                // findViewById would then find nothing, so this line would throw.
                val view = group.findViewById<View>(group.checkedRadioButtonId)!!
                // Only a button that is currently pressed switches fragments; a check change made
                // from code while the button is not pressed is ignored.
                if ((view as RadioButton).isPressed) {
                    val activity = owner as MainActivity
                    // Each tab id maps to one of the activity's fragments; an id outside these
                    // three is logged nowhere and changes nothing.
                    if (checkedId == R.id.rb_home) {
                        UserActionLogger.log("\u5207\u6362\u5230\u9996\u9875")
                        activity.showFragment(activity.homeFragment)
                    } else if (checkedId == R.id.rb_action) {
                        UserActionLogger.log("\u5207\u6362\u5230\u884c\u52a8")
                        activity.showFragment(activity.actionFragment)
                    } else if (checkedId == R.id.rb_me) {
                        UserActionLogger.log("\u5207\u6362\u5230\u6211\u7684")
                        activity.showFragment(activity.meFragment)
                    }
                }
            }
            else -> (owner as DatePickerDialog).lunar = checkedId == R.id.rb_lunar
        }
    }
}
