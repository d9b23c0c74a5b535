/*
 * Builds the bottom sheet for adding a task to one goal. onCreated sets up the window and binding,
 * mirrors the progress slider into a percentage label and gives the close button, task-name row
 * and confirm button listeners that carry this dialog and an index. It then starts loading target
 * candidates for goalId, with a start action that shows the loading dialog and success and failure
 * callbacks bound to this dialog.
 */
package com.brarimex.lifescript.ui.dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.brarimex.lifescript.databinding.DialogAddTaskBinding
import com.brarimex.lifescript.ui.activity.FailureHandler
import com.brarimex.lifescript.ui.activity.AdapterClickListener as MultiClickListener
import com.brarimex.lifescript.ui.fragment.HomeFragmentCallbacks
import com.brarimex.lifescript.viewmodel.LoadTargetCandidatesCoroutine
import com.brarimex.uikit.dialog.LoadingDialog
import com.brarimex.lifescript.viewmodel.MainViewModel
import kotlinx.coroutines.launch

class AddTaskDialog(
    context: FragmentActivity,
    val goalId: Int,
    val viewModel: MainViewModel,
    val onClick: HomeFragmentCallbacks
) : BottomDialog<ViewBinding>(context) {
    val activity: Activity = context
    var targetCandidateDialog: TargetCandidateDialog? = null
    /**
     * Created on first access, so it exists only once the load's start action shows it.
     */
    val loadingDialog by lazy { LoadingDialog(activity) }

    override fun getViewBinding(): ViewBinding = DialogAddTaskBinding.inflate(layoutInflater)

    override fun onCreated() {
        initWindow()
        // The cast holds only while getViewBinding returns a DialogAddTaskBinding; changing that
        // return type breaks it at runtime.
        val binding = this.binding as DialogAddTaskBinding
        // A progress of 40 shows as "40%".
        binding.gskProgress.setOnProgressChangeListener { _, progress ->
            binding.tvValue.text = "$progress%"
        }
        binding.ivClose.setOnClickListener(DialogActionListener(this, 0))
        binding.clTaskName.setOnClickListener(DialogActionListener(this, 1))
        binding.tvConfirm.setOnClickListener(
            MultiClickListener(
                1,
                binding,
                this
            )
        )
        val onStart = { loadingDialog.show() }
        val onSuccess = TaskCandidateCallback(this, 0)
        val onFail = FailureHandler(this, 8)
        // This runs in the view model's scope, so closing this dialog does not cancel the load.
        viewModel.viewModelScope.launch {
            viewModel.LoadTargetCandidatesCoroutine(
                onStart, goalId, onSuccess, onFail
            )
        }
    }
}
