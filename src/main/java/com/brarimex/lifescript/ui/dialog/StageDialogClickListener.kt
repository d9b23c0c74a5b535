/*
 * Handles clicks for an EditStageDialog in one of two modes fixed at construction. Mode 0 shows a
 * loading dialog and starts EditStageReloadLambda on the main dispatcher. Any other mode reads and
 * trims the stage prefix and description fields and rejects empty values with a toast and focus.
 * Otherwise it starts EditStageSubmitTask with the suffixed stage name, the description and the
 * loading dialog. Both modes set the owner's hasChanged flag first.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import android.view.View
import android.widget.Toast
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StageDialogClickListener(
    val owner: EditStageDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.hasChanged = true
                val dialog = LoadingDialog(owner.context)
                dialog.show()
                // The loading dialog is passed into the launched call, and nothing in this method
                // dismisses it.
                CoroutineScope(Dispatchers.Main).launch {
                    EditStageReloadLambda(owner, dialog)
                }
            }
            else -> {
                // The flag is set before validation, so it is true even when a field is rejected
                // below.
                owner.hasChanged = true
                // Null text becomes an empty string, and surrounding spaces are removed, so "  成长
                // " becomes "成长".
                val name = owner.binding.etStagePrefix.text?.toString()?.trim().orEmpty()
                val desc = owner.binding.etStageDesc.text?.toString()?.trim().orEmpty()
                // The prefix is checked before the description, so when both are empty only the
                // prefix toast shows and the prefix field gets focus.
                when {
                    name.isEmpty() -> {
                        android.widget.Toast.makeText(owner.context, "阶段前缀不能为空", android.widget.Toast.LENGTH_SHORT).show()
                        owner.binding.etStagePrefix.requestFocus()
                    }
                    desc.isEmpty() -> {
                        android.widget.Toast.makeText(owner.context, "阶段描述不能为空", android.widget.Toast.LENGTH_SHORT).show()
                        owner.binding.etStageDesc.requestFocus()
                    }
                    else -> {
                        // The suffix is always appended, so the prefix "成长" yields the stage name
                        // "成长期".
                        val stageName = "${name}期"
                        Log.d("EditStageDialog", "编辑阶段: stageName=${owner.stage.stageName}->${stageName}, stageDesc=${owner.stage.stageDesc}->$desc")
                        val dialog = LoadingDialog(owner.context)
                        dialog.show()
                        CoroutineScope(Dispatchers.Main).launch {
                            EditStageSubmitTask(owner, stageName, desc, dialog)
                        }
                    }
                }
            }
        }
    }
}
