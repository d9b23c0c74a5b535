/*
 * Shows the goal-selection step, where goals are read from the activity-scoped view model and
 * fetched only when none are cached. Once a list is available, its first goal becomes the default
 * selection and a selection dialog is built over the whole list. Click handling and load results
 * go to small handler objects that take this fragment and an index. showError reveals an icon and
 * a message in the error area.
 */
package com.brarimex.lifescript.ui.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.brarimex.data.network.response.model.TargetListItem
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.FragmentUserinfoFlagBinding
import com.brarimex.lifescript.ui.activity.AdapterClickListener
import com.brarimex.lifescript.ui.dialog.SelectTargetDialog as SelectTargetDialog2
import com.brarimex.lifescript.viewmodel.UserInfoViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import textstyle.setStyledText

@AndroidEntryPoint
class UserInfoFlagFragment : Hilt_UserInfoFlagFragment<FragmentUserinfoFlagBinding>() {
    /**
     * First item of the list last passed to setTargetList, or null when that list was empty.
     */
    var selectedTarget: TargetListItem? = null

    companion object

    @Inject
    lateinit var logger: Logger
    /**
     * Scoped to the activity, so goals loaded by an earlier visit or sibling fragment are still
     * present here.
     */
    val viewModel: UserInfoViewModel by activityViewModels()
    /**
     * Stays null until setTargetList runs, so it is unset while goals are still loading.
     */
    var dialog: SelectTargetDialog2? = null

    override fun getViewBinding() = FragmentUserinfoFlagBinding.inflate(layoutInflater)

    override fun onViewCreated() {
        binding.tvReference.setStyledText(getString(R.string.report_reference_paper))
        binding.tvTarget.isVisible = false
        binding.edtTarget.let {
            it.isVisible = true
            it.requestFocus()
        }

        // Reuses cached goals and only calls the view model to load when the list is empty.
        viewModel.goals.let { list ->
            if (list.isNotEmpty()) {
                setTargetList(list)
            } else {
                loadTargetList()
            }
        }

        binding.tvTarget.isSelected = true
        binding.ivBack.setOnClickListener(UserInfoFlagClickListener(this, 0))
        binding.ivEdit.setOnClickListener(AdapterClickListener(6, binding, this))
        binding.tvReport.setOnClickListener(UserInfoFlagClickListener(this, 1))
        binding.clTarget.setOnClickListener(UserInfoFlagClickListener(this, 2))
    }

    fun loadTargetList() {
        viewModel.loadData(
            {},
            UserInfoFlagResultHandler(this, 0),
            FlagResponseHandler(this, 1)
        )
    }

    fun setTargetList(list: List<TargetListItem>) {
        // For an empty list, getOrNull returns null instead of throwing, and the label text then
        // becomes null.
        selectedTarget = list.getOrNull(0)
        binding.tvTarget.setTextColor(requireContext().getColor(R.color.theme_green))
        binding.tvTarget.text = selectedTarget?.goalName
        dialog = SelectTargetDialog2(
            requireContext(),
            list,
            UserInfoFlagResultHandler(this, 1)
        )
    }

    fun showError(resId: Int, text: String?) {
        binding.ivErrorIcon.let {
            it.setImageResource(resId)
            it.isVisible = true
        }
        binding.tvErrorMsg.let {
            it.isVisible = true
            // A null message is shown as an empty string rather than "null".
            it.text = text.orEmpty()
        }
    }
}
