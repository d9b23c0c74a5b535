package com.brarimex.lifescript.ui.dialog

import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Gives the "其它" input the focus and opens the keyboard for it (posted 200 ms after it shows).
 */
class InputFocusTask(
    val editText: EditText,
    val dialog: QuestionnaireBottomDialog,
    val kind: Int
) : Runnable {
    override fun run() {
        editText.requestFocus()
        // showSoftInput only works for the focused view; a null service just skips the keyboard.
        val imm = dialog.context.getSystemService(InputMethodManager::class.java)
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
