/*
 * Handles the buttons of an AddStageDialog, with the mode chosen at construction deciding the
 * action. Mode 0 opens a colour picker seeded with the dialog's selectedColor, mode 1 starts a
 * colour refresh, and any other value validates and saves the stage. Refresh and save both mark
 * the dialog changed and show a LoadingDialog before launching a Main-thread coroutine, and they
 * hand that loading dialog to the task they start.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import android.view.View
import android.widget.Toast
import com.brarimex.lifescript.databinding.DialogAddStageBinding
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Click handler for AddStageDialog; the mode selects which button it serves. */
class AddStageClickListener(
    private val stageDialog: AddStageDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> showColorPicker()
            1 -> refreshColors()
            else -> saveStage()
        }
    }

    private fun showColorPicker() {
        ColorPickerDialog(
            stageDialog.context,
            stageDialog.selectedColor,
            { color ->
                // The picked colour becomes the stage colour and the swatch is redrawn.
                stageDialog.selectedColor = color
                stageDialog.applySelectedColor()
            }
        ).show()
    }

    private fun refreshColors() {
        stageDialog.hasChanged = true
        val loadingDialog = LoadingDialog(stageDialog.context)
        loadingDialog.show()

        CoroutineScope(Dispatchers.Main).launch {
            AddStageRefreshTask(stageDialog, loadingDialog)
        }
    }

    private fun saveStage() {
        stageDialog.hasChanged = true
        // Null text becomes an empty string and surrounding spaces are removed, so input made only
        // of spaces counts as empty.
        val stageName = (stageDialog.binding as DialogAddStageBinding).etStagePrefix.text?.toString()?.trim().orEmpty()
        val stageDesc = (stageDialog.binding as DialogAddStageBinding).etStageDesc.text?.toString()?.trim().orEmpty()

        // The prefix is checked before the description; the first empty field gets a toast and
        // focus, and no request is made.
        when {
            stageName.isEmpty() -> {
                Toast.makeText(stageDialog.context, "阶段前缀不能为空", Toast.LENGTH_SHORT).show()
                (stageDialog.binding as DialogAddStageBinding).etStagePrefix.requestFocus()
            }
            stageDesc.isEmpty() -> {
                Toast.makeText(stageDialog.context, "阶段描述不能为空", Toast.LENGTH_SHORT).show()
                (stageDialog.binding as DialogAddStageBinding).etStageDesc.requestFocus()
            }
            else -> {
                // The character 期 is appended, so prefix A is saved as A期.
                val fullStageName = "${stageName}期"
                Log.d("AddStageDialog", "新增阶段: stageName=$fullStageName, stageDesc=$stageDesc, color=${stageDialog.selectedColor}")
                val loadingDialog = LoadingDialog(stageDialog.context)
                loadingDialog.show()

                CoroutineScope(Dispatchers.Main).launch {
                    AddStageLambda(stageDialog, fullStageName, stageDesc, loadingDialog).addStage()
                }
            }
        }
    }
}
