/*
 * Edit screen for a user's profile record: it reads an Archives object from the launching intent,
 * fills the nickname, gender, birthday and birthplace fields from it, and writes gender and
 * nickname edits back into that same object. On start it requests the area tree through
 * FetchAreaTree, which fills area, and calls ProfileViewModel's LoadProfile. The birthday and
 * birthplace rows open their pickers; each other info row opens ProfileQuestionnaireActivity with a
 * start-question code. submitUserInfo turns the current
 * userInfo into a CoachBuildRequest for BuildCoachPlan and passes the record back on success.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.camera2.internal.compat.workaround.SharedCallback
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.request.CoachBuildRequest
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.Area
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityEditUserInfoBinding
import com.brarimex.lifescript.ui.dialog.DatePickerDialog
import com.brarimex.lifescript.ui.dialog.PlacePickerDialog
import com.brarimex.lifescript.viewmodel.BuildCoachPlan
import com.brarimex.lifescript.viewmodel.EditUserInfoViewModel
import com.brarimex.lifescript.viewmodel.FetchAreaTree
import com.brarimex.lifescript.viewmodel.ProfileViewModel
import com.brarimex.lifescript.viewmodel.loadProfileCoroutine
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditUserInfoActivity : Hilt_EditUserInfoActivity<ActivityEditUserInfoBinding>() {
    /**
     * Taken from the key_user_info extra in onCreated and changed in place by the gender and
     * nickname listeners; those listeners, fetchUserInfo and submitUserInfo all read it with !!,
     * so the intent must carry it.
     */
    internal var userInfo : Archives? = null
    /**
     * Area tree delivered by FetchAreaTree's success callback; null until that call succeeds.
     */
    internal var area : Area? = null
    internal var areaPickerDialog : PlacePickerDialog? = null
    internal var birthdayPickerDialog : DatePickerDialog? = null
    /**
     * True while the nickname field holds any text and false when it is empty; recomputed on every
     * text change.
     */
    internal var isEditing = false
    // Cleared when a submitted text result comes back (UiEventCallback 1).
    internal var isLoading = false
    // Set when the questionnaire reports changed answers (SharedCallback kind 14).
    internal var resultChanged = false
    private val editUserInfoViewModel: EditUserInfoViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Registered as a field because the Activity Result API requires registration before the
     * activity is started; openQuestionnaire launches through it.
     */
    private val questionnaireLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        SharedCallback(this, 14).onActivityResult(result)
    }

    @Inject lateinit var logger : Logger

    /**
     * Requests the area tree. On success it stores the tree in area, passes it to onSuccess and
     * shows the area picker if navigateToAreaPick is true. On failure it only
     * logs, leaving area unchanged.
     */
    internal fun fetchUserInfo(
        navigateToAreaPick: Boolean,
        onSuccess: ((Area) -> Unit)?
    ) {
        editUserInfoViewModel.viewModelScope.launch { FetchAreaTree(
            onStart = {
                logger.i("EditUserInfoViewModel: Fetching area tree")
            },
            viewModel = editUserInfoViewModel,
            onSuccess = {
                area = it
                onSuccess?.invoke(it)
                if (navigateToAreaPick) {
                    areaPickerDialog?.show()
                }
            },
            onFail = { _, msg ->
                logger.e("EditUserInfoViewModel: $msg")
            }
        ) }
    }

    override fun onCreated() {
        setupSwipeDismiss(binding.swipeDismissLayout, binding.contentLayout, binding.viewDim, binding.ivClose)

        // getParcelableExtra returns null when the extra is absent, and then every field keeps its
        // layout default.
        userInfo = intent.getParcelableExtra<Archives>("key_user_info")
        userInfo?.let { archives ->
            binding.edtNickname.setText(archives.archivesName)
            // Only sex value 2 checks the female button. Any other value leaves the radio group as
            // the layout sets it.
            val sex = if (archives.sex == 2) { true } else { false }
            if (sex) {
                binding.rbFemale.isChecked = true
            }
            val birth = archives.birthday
            // A birthday is shown only when it is present and does not contain 2020-01-01. A value
            // such as "1990-05-12 08:30" is split on spaces, so only "1990-05-12" is displayed.
            if (!(birth == null || birth.isEmpty() || birth.contains("2020-01-01"))) {
                val birthShort = birth.split(" ").getOrNull(0) ?: ""
                if (birthShort.isNotBlank()) {
                    binding.tvBirthdayValue.setText(birthShort)
                }
            }
            // Birthplace text is set only when none of these match: the listed area ids, a blank
            // id, an empty name or the listed name literal.
            if (!(archives.areaId == "440305" || archives.areaName.isNullOrEmpty() || archives.areaId == "-1" || archives.areaId.isNullOrBlank() || archives.areaName == "\u5168\u7403")) {
                binding.tvBirthplaceValue.setText(archives.areaName)
            }
        }
        binding.ivClose.setOnClickListener(EditUserInfoClickListener(this, 3))
        binding.rgGender.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            val updatedUserInfo = userInfo!!
            // The female button maps to sex 2 and any other checked id to 1, the same coding read
            // when the fields are filled.
            updatedUserInfo.sex = if (checkedId == R.id.rb_female) 2 else 1
            userInfo = updatedUserInfo
        }

        binding.edtNickname.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.edtNickname.clearFocus()
            }
            // Returning false leaves the IME action unconsumed, so default handling still runs
            // after focus is cleared.
            false
        }

        binding.edtNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEditing = !s.isNullOrEmpty()
                val updatedText = s?.toString().orEmpty()
                val updatedUserInfo = userInfo!!
                updatedUserInfo.archivesName = updatedText
                userInfo = updatedUserInfo
            }
        })

        binding.clBirthday.setOnClickListener(EditUserInfoClickListener(this, 4))
        binding.clBirthplace.setOnClickListener(EditUserInfoClickListener(this, 5))
        binding.clCareer.setOnClickListener(EditUserInfoClickListener(this, 6))
        binding.clMajor.setOnClickListener(EditUserInfoClickListener(this, 7))
        binding.clLifeFocus.setOnClickListener(EditUserInfoClickListener(this, 0))
        binding.clMarital.setOnClickListener(EditUserInfoClickListener(this, 1))
        binding.clChildren.setOnClickListener(EditUserInfoClickListener(this, 2))

        // No picker and no success callback here, so the response only fills area.
        fetchUserInfo(false, null)

        profileViewModel.viewModelScope.launch { profileViewModel.loadProfileCoroutine(
            onStart = {},
            onSuccess = EditUserInfoCallback(this@EditUserInfoActivity, 0),
            onFail = { _, _ -> },
        ) }
    }

    /**
     * areaId is parsed with toIntOrNull, so a non-numeric id such as "abc" becomes null. The same
     * parsed value fills two request positions, and the null and fixed string arguments are passed
     * as written. onSuccess receives userInfo as it is when the call succeeds. Failures are only
     * logged.
     */
    internal fun submitUserInfo(onSuccess: ((Archives) -> Unit)?) {
        editUserInfoViewModel.viewModelScope.launch { with(BuildCoachPlan(
            onStart = {
                logger.i("EditUserInfoViewModel: Updating user info started, starting")
            },
            viewModel = editUserInfoViewModel,
            request = CoachBuildRequest(
                userInfo!!.archivesName,
                null,
                userInfo!!.areaId?.toIntOrNull(),
                null,
                userInfo!!.birthday,
                userInfo!!.birthdayType,
                userInfo!!.areaId?.toIntOrNull(),
                "0.0",
                "0.0",
                "0",
                userInfo!!.sex,
                userInfo!!.userId
            ),
            onSuccess = { onSuccess?.invoke(userInfo!!) },
            onFail = { _, msg ->
                logger.e("EditUserInfoViewModel: $msg")
            }
        )) { invoke() } }
    }

    /**
     * Stores the code under EXTRA_START_QUESTION_CODE and launches through questionnaireLauncher,
     * so any result goes to the callback registered with it.
     */
    internal fun openQuestionnaire(startQuestionCode: String) {
        val intent = Intent(this, ProfileQuestionnaireActivity::class.java).apply {
            putExtra(EXTRA_START_QUESTION_CODE, startQuestionCode)
        }
        questionnaireLauncher.launch(intent)
    }

    override fun getViewBinding(): ActivityEditUserInfoBinding = ActivityEditUserInfoBinding.inflate(layoutInflater)

    companion object {
        // Key under which openQuestionnaire stores the start question code.
        private const val EXTRA_START_QUESTION_CODE = "extra_start_question_code"
    }
}
