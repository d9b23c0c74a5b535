/*
 * Reloads stage data when an add or edit stage dialog closes with hasChanged false. A loading
 * dialog stays up during the reload. A kind of 0 treats the target as an AddStageDialog and any
 * other value treats it as an EditStageDialog. The cast throws ClassCastException if the target is
 * of the other type.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.DialogInterface
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DismissHandler(private val target: BottomDialog<*>, private val kind: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                val it = target as AddStageDialog
                // When hasChanged is true the listener does nothing: no loading dialog and no
                // reload.
                if (!it.hasChanged) {
                    val loadingDialog = LoadingDialog(it.context).apply {
                        show()
                    }
                    // Launching on the main dispatcher queues the reload to run after onDismiss
                    // returns. The loading dialog is already visible by then.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            AddStageReloadLambda(it, loadingDialog)
                        } finally {
                            // Runs whether the reload returns or throws, so the loading dialog
                            // never stays open.
                            loadingDialog.dismiss()
                        }
                    }
                }
            }
            else -> {
                val it = target as EditStageDialog
                if (!it.hasChanged) {
                    val loadingDialog = LoadingDialog(it.context).apply {
                        show()
                    }
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            EditStageLoadLambda(it, loadingDialog)
                        } finally {
                            loadingDialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
