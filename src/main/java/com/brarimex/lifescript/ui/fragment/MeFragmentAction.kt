/*
 * Runs one MeFragment UI action chosen by an integer code and returns what it produces, such as a
 * dialog, a PayUtil or Unit. Actions chain by building a new MeFragmentAction with another code:
 * the photo pickers lead to codes 7 and 12, and payment ends in code 5. Image-selection and logoff
 * results go to MeFragmentCallback and MeFragmentErrorHandler with their own codes. Most actions
 * call requireContext or requireActivity, which throw if the fragment is not attached.
 */
package com.brarimex.lifescript.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.AppLazyProvider
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.NewPhoneNumberActivity
import com.brarimex.lifescript.ui.dialog.ConfigurableDialog
import com.brarimex.lifescript.ui.dialog.PhotoPickerDialog
import com.brarimex.lifescript.util.PayUtil
import com.brarimex.lifescript.util.UiOaidUtil
import com.brarimex.lifescript.viewmodel.logoff
import kotlinx.coroutines.launch
import app.task.TaskDispatcher

class MeFragmentAction(val fragment: MeFragment, val action: Int) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            // Codes 0 and 1 only build and return the picker, without showing it; its callback
            // runs code 7 (permission-checked selector) or code 12 (selector directly).
            0 -> PhotoPickerDialog(fragment.requireContext()) { MeFragmentAction(fragment, 7)() }
            1 -> PhotoPickerDialog(fragment.requireContext()) { MeFragmentAction(fragment, 12)() }
            2 -> {
                val requireActivity = fragment.requireActivity()
                // The PayUtil uses the fragment's lifecycle scope; its last callback runs code 5,
                // which switches to the home tab.
                PayUtil(
                    requireActivity,
                    fragment.lifecycleScope,
                    fragment.payPlanViewModel,
                    { AppLazyProvider(19)() },
                    { MeFragmentAction(fragment, 5)() }
                )
            }
            3 -> fragment.loadingDialog.show()
            4 -> fragment.loadingDialog.dismiss()
            5 -> {
                val mainActivity = fragment.requireActivity() as MainActivity?
                if (mainActivity != null) {
                    mainActivity.binding.rbHome.setChecked(true)
                    mainActivity.showFragment(mainActivity.homeFragment)
                }
                Unit
            }
            6 -> {
                fragment.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", fragment.requireContext().getPackageName(), null)
                    }
                )
            }
            7 -> {
                val context = fragment.requireContext()
                // Android 13 and later use READ_MEDIA_IMAGES for photos; older versions use
                // READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    "android.permission.READ_MEDIA_IMAGES"
                else
                    "android.permission.READ_EXTERNAL_STORAGE"
                // 0 is PackageManager.PERMISSION_GRANTED, so the selector opens at once and hands
                // results to callback 18.
                if (ContextCompat.checkSelfPermission(context, permission) == 0)
                    UiOaidUtil.showImageSelector(fragment.requireActivity(), 1, MeFragmentCallback(fragment, 18))
                else {
                    val context2 = fragment.requireContext()
                    val title = fragment.getString(R.string.photo_permission_title)
                    val message = fragment.getString(R.string.permission_rationale_message)
                    val configurableDialog = ConfigurableDialog(context2, title, message)
                    fragment.confirmDialog = configurableDialog
                    configurableDialog.show()
                    // TaskDispatcher code 15 gets the permission 300 ms after the rationale dialog
                    // is shown.
                    fragment.binding.contentLayout.postDelayed(
                        TaskDispatcher(15, fragment, permission),
                        300L
                    )
                }
                Unit
            }
            // Starting through webLauncher sends the activity's result to that launcher's
            // callback; key_login_type is 1.
            8 -> {
                fragment.webLauncher.launch(
                    Intent(fragment.requireContext(), NewPhoneNumberActivity::class.java).apply {
                        putExtra("key_login_type", 1)
                    }
                )
            }
            // Codes 9 and 10 behave the same: refresh coach info with an empty callback.
            9 -> {
                fragment.requestCoachInfo {}
                Unit
            }
            10 -> {
                fragment.requestCoachInfo {}
                Unit
            }
            11 -> {
                val mainViewModel = fragment.mainViewModel
                // Code 15 shows the loading dialog, so logoff starts by showing it; success goes
                // to callback 22, failure to handler 6.
                val onStart = MeFragmentAction(fragment, 15)
                val onSuccess = MeFragmentCallback(fragment, 22)
                val onFail = MeFragmentErrorHandler(fragment, 6)
                // viewModelScope ties this call to the view model, not to the fragment's
                // lifecycle.
                mainViewModel.viewModelScope.launch {
                    mainViewModel.logoff(
                        { onStart() },
                        onSuccess,
                        onFail
                    )
                }
                Unit
            }
            12 -> {
                // Unlike code 7, no permission check is made here.
                UiOaidUtil.showImageSelector(
                    fragment.requireActivity(),
                    1,
                    MeFragmentCallback(fragment, 19)
                )
                Unit
            }
            // Codes 13 to 16 and unknown codes only show the loading dialog, as code 3 does; only
            // code 4 dismisses it.
            13 -> fragment.loadingDialog.show()
            14 -> fragment.loadingDialog.show()
            15 -> fragment.loadingDialog.show()
            16 -> fragment.loadingDialog.show()
            else -> fragment.loadingDialog.show()
        }
    }
}
