/*
 * Handles three kinds of callbacks in one class: activity and permission results, window-inset
 * changes, and clicks on a one-key login authorization page. onActivityResult branches on kind and
 * casts owner to the matching activity or fragment, so each instance must be built with the kind
 * that fits its owner, or the cast throws ClassCastException. onClick always treats owner as
 * OneKeyLoginUtil, and onApplyWindowInsets always treats it as ActionFragment, whatever kind
 * holds. The ActivityResult branches act only on resultCode -1, which is Activity.RESULT_OK. They
 * then read extras from the returned Intent to decide whether to reload data, update text or
 * finish the screen.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.content.Context
import android.os.Build
import android.support.v4.media.g
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityEditUserInfoBinding
import com.brarimex.lifescript.ui.activity.AIChatActivity
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.activity.EditUserInfoActivity
import com.brarimex.lifescript.ui.activity.FeedbackActivity
import com.brarimex.lifescript.ui.activity.FeedbackCallback
import com.brarimex.lifescript.ui.activity.GrowthLensActivity
import com.brarimex.lifescript.ui.activity.GrowthLensCallback
import com.brarimex.lifescript.ui.activity.GrowthLensCallback2
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.TargetDetailActivity
import com.brarimex.lifescript.ui.activity.TaskChatActivity
import com.brarimex.lifescript.ui.activity.WealthDetailActivity
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import com.brarimex.lifescript.ui.fragment.ActionFragment
import com.brarimex.lifescript.ui.fragment.HomeFragment
import com.brarimex.lifescript.ui.fragment.HomeFragmentAction
import com.brarimex.lifescript.ui.fragment.HomeFragmentCallback
import com.brarimex.lifescript.ui.fragment.HomeFragmentCallbacks
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.brarimex.lifescript.util.UiOaidUtil
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import org.json.JSONException
import org.json.JSONObject
import toast.Toasts

// Shared callback; `kind` selects which body runs and `owner` is the object it works on.
class SharedCallback(
	@JvmField val owner: Any,
	@JvmField val kind: Int
) : ActivityResultCallback<Any>,
OnApplyWindowInsetsListener,
UMAuthUIControlClickListener
{
	override fun onClick(
		code: String?,
		context: Context?,
		json: String?
	) {
		val loginUtil = owner as OneKeyLoginUtil
		Log.d(
			"OneKeyLoginUtil", "onClick(), code=${code}, json=${json}"
		)
		try {
			// The JSON is parsed before any branch runs, so malformed json throws JSONException
			// and is only logged. A null json leaves jsonObject null, and each branch that reads a
			// field checks for that first. Codes not listed do nothing.
			val jsonObject = if (json != null) JSONObject(json) else null
			when (code) {
				"700000" ->  {
					Log.d(
						"OneKeyLoginUtil", "Click the Default Back button on the authorization page"
					)
					loginUtil.phoneNumberAuthHelper.quitLoginPage()
				}
				"700001" ->  {
					Log.d(
						"OneKeyLoginUtil", "Click the authorization page to switch to other login methods by default"
					)
				}
				"700002" ->  {
					// The toast shows only when isChecked is present and false. A missing
					// isChecked key makes getBoolean throw JSONException, which the catch below
					// logs.
					if (jsonObject != null && !jsonObject.getBoolean("isChecked")) {
						Toasts.show(R.string.please_agree_privacy, false)
					}
				}
				"700003" ->  {
					Log.d(
						"OneKeyLoginUtil", "checkbox状态变为${if (jsonObject != null) jsonObject.getBoolean(
   "isChecked"
							) else null}"
					)
				}
				"700004" ->  {
					Log.d(
						"OneKeyLoginUtil", "点击协议，name: ${if (jsonObject != null) jsonObject.getString(
   "name"
							) else null}, url: ${if (jsonObject != null) jsonObject.getString(
   "url"
							) else null}"
					)
				}
			}
		} catch (e: JSONException) {
			Log.e(
				"OneKeyLoginUtil", "defaultUI(), e:${e.message}", e
			)
		}
	}

	override fun onActivityResult(result: Any) {
		// Values 12 to 20 each expect `owner` to be a specific activity, and any other value treats
		// `owner` as HomeFragment. Branches 15 and 16 receive a Boolean permission result, not an
		// ActivityResult.
		when (kind) {
			12 ->  {
				val activityResult = result as ActivityResult
				// A cancelled result, or any result other than -1 (Activity.RESULT_OK), is
				// ignored.
				if (activityResult.resultCode == -1) {
					val data = activityResult.data
					val bindStatus = data?.getStringExtra("bind_status")
					val activity = owner as AIChatActivity
					activity.logger.d("registerForActivityResult(), type:${data?.type}, bindStatus:$bindStatus")
					// Only "completed" and "unComplete" act. Any other or missing bind_status
					// leaves the activity open.
					// After binding, the chat history is fetched again quietly.
					if (bindStatus == "completed") {
						activity.refreshChatHistory(false, true)
					} else if (bindStatus == "unComplete") {
						activity.finish()
					}
				}
			}
			13 ->  {
				val activityResult = result as ActivityResult
				if (activityResult.resultCode == -1) {
					val data = activityResult.data
					(owner as CommonWebViewActivity).logger.d(
						"registerForActivityResult(), type:${data?.type}"
					)
				}
			}
			14 ->  {
				val activityResult = result as ActivityResult
				if (activityResult.resultCode == -1) {
					val data = activityResult.data
					// The == true test treats a null Intent the same as a missing or false flag.
					if (data?.getBooleanExtra("extra_result_changed", false) == true) {
						val activity = owner as EditUserInfoActivity
						activity.resultChanged = true
						val data1 = activityResult.data
						if (data1 != null) {
							// Each key maps to one text field. A key with no extra_answer_ value
							// keeps its current text, and resultChanged is already set even if no
							// answers come back.
							for (key in listOf("CAREER_STATUS", "MAJOR_FIELD", "LIFE_FOCUS", "MARITAL_STATUS", "CHILDREN_STATUS")) {
								val answer = data1.getStringExtra("extra_answer_$key")
								if (answer != null) {
									when (key) {
										"CHILDREN_STATUS" -> (activity.binding as ActivityEditUserInfoBinding).tvChildrenValue.setText(answer)
										"LIFE_FOCUS" -> (activity.binding as ActivityEditUserInfoBinding).tvLifeFocusValue.setText(answer)
										"MARITAL_STATUS" -> (activity.binding as ActivityEditUserInfoBinding).tvMaritalValue.setText(answer)
										"MAJOR_FIELD" -> (activity.binding as ActivityEditUserInfoBinding).tvMajorValue.setText(answer)
										"CAREER_STATUS" -> (activity.binding as ActivityEditUserInfoBinding).tvCareerValue.setText(answer)
									}
								}
							}
						}
					}
				}
			}
			15 ->  {
				// Here result is the Boolean from a permission request, so an ActivityResult would
				// fail this cast.
				val granted = result as Boolean
				if (granted) {
					val activity = owner as FeedbackActivity
					UiOaidUtil.showImageSelector(activity, 1, FeedbackCallback(activity, 0))
				} else {
					Toasts.show(R.string.gallery_permission, false)
				}
			}
			16 ->  {
				val granted = result as Boolean
				val activity = owner as GrowthLensActivity
				// The pending dialog is dismissed and cleared before either outcome is handled, so
				// no stale reference is kept.
				activity.dialog?.dismiss()
				activity.dialog = null
				if (granted) {
					UiOaidUtil.showImageSelector(activity, 5, GrowthLensCallback2(activity, 1))
				} else if (!activity.shouldShowRequestPermissionRationale(
						if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
						else "android.permission.READ_EXTERNAL_STORAGE"
					)) {
					// This is reached when the permission is denied and the system would not show
					// a rationale, which typically follows a permanent denial. The confirm button,
					// labelled from go_to_settings, runs GrowthLensCallback(activity, 3). API 33
					// and up check READ_MEDIA_IMAGES, and older versions check
					// READ_EXTERNAL_STORAGE.
					val title = activity.getString(R.string.permission_required)
					val message = activity.getString(R.string.permission_required_message)
					val confirmText = activity.getString(R.string.go_to_settings)
					ConfirmDialog(activity, title, { GrowthLensCallback(activity, 3)() }, message, confirmText).show()
				} else {
					Toasts.show(R.string.gallery_permission, false)
				}
			}
			17 ->  {
				val activityResult = result as ActivityResult
				if (activityResult.resultCode == -1) {
					val data = activityResult.data
					(owner as MainActivity).logger.d(
						"registerForActivityResult(), type:${data?.type}"
					)
				}
			}
			18 ->  {
				val activityResult = result as ActivityResult
				if (activityResult.resultCode == -1) {
					val data = activityResult.data
					val activity = owner as TargetDetailActivity
					activity.logger.v("registerForActivityResult(), type:${data?.type}")
					// hasExtra guards the read, so a missing extra is not logged as the default 0.
					// For code 2, g builds "registerForActivityResult(), code:2".
					if (data != null && data.hasExtra("result_completed_pay")) {
						val code = data.getIntExtra("result_completed_pay", 0)
						activity.logger.d(g(code, "registerForActivityResult(), code:"))
					}
				}
			}
			19 ->  {
				val activityResult = result as ActivityResult
				if (activityResult.resultCode == -1) {
					// This works like kind 12, but completion reloads through loadData() instead
					// of refreshing chat history.
					val bindStatus = activityResult.data?.getStringExtra("bind_status")
					val completed = bindStatus == "completed"
					val activity = owner as TaskChatActivity
					// After binding, the task chat data is loaded again.
					if (completed) {
						activity.loadData()
					} else if (bindStatus == "unComplete") {
						activity.finish()
					}
				}
			}
			// Any OK result reloads the data, whatever the returned Intent holds.
			20 ->  {
				val activityResult = result as ActivityResult
				if (activityResult.resultCode == -1) {
					(owner as WealthDetailActivity).loadData()
				}
			}
			else ->  {
				val activityResult = result as ActivityResult
				if (activityResult.resultCode == -1) {
					val data = activityResult.data
					val fragment = owner as HomeFragment
					fragment.logger.d("registerForActivityResult(), type:${data?.type}")
					// Coach and archive data reload only when close_h5_page is present and true.
					// The three helpers passed are each built on the same fragment.
					if (data != null && data.hasExtra("close_h5_page")
						&& data.getBooleanExtra("close_h5_page", false)) {
						fragment.mainViewModel.loadCoachAndArchives(
							HomeFragmentAction(fragment, 4),
							HomeFragmentCallback(fragment, 8),
							HomeFragmentCallbacks(fragment, 2)
						)
					}
				}
			}
		}
	}

	override fun onApplyWindowInsets(
		view: View,
		insets: WindowInsetsCompat
	): WindowInsetsCompat {
		// Keyboard visibility drives both views: they are hidden with 8 (View.GONE) while the
		// keyboard shows, and made visible with 0 (View.VISIBLE) otherwise.
		val imeVisible: Boolean = insets.isVisible(WindowInsetsCompat.Type.ime())
		val fragment: Fragment = owner as ActionFragment
		// The views are looked up in the host activity, not the fragment, and a missing view is
		// skipped. requireActivity throws IllegalStateException if the fragment is not attached.
		val findViewById: View? = fragment.requireActivity()
				.findViewById<View>(R.id.rg_main)
		val findViewById2: View? = fragment.requireActivity()
				.findViewById<View>(R.id.view_divider)
		if (imeVisible) {
			if (findViewById != null) {
				findViewById.visibility = 8
			}
			if (findViewById2 != null) {
				findViewById2.visibility = 8
			}
		} else {
			if (findViewById != null) {
				findViewById.visibility = 0
			}
			if (findViewById2 != null) {
				findViewById2.visibility = 0
			}
		}
		// The insets are passed on to the view's own handling instead of being consumed here.
		return ViewCompat.onApplyWindowInsets(view, insets)
	}
}
