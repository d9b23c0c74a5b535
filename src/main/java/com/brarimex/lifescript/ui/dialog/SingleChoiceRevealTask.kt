package com.brarimex.lifescript.ui.dialog

import android.widget.EditText
import android.widget.LinearLayout

/**
 * Posted after the "其它" input of a single-choice question becomes visible: scrolls the
 * questionnaire so the question (and its input) is in view. kind is kept from the merged original.
 */
class SingleChoiceRevealTask(
    val kind: Int,
    val optionContainer: LinearLayout,
    val questionContainer: LinearLayout,
    val dialog: QuestionnaireBottomDialog,
    val editText: EditText
) : Runnable {
    override fun run() {
        dialog.dialogBinding.scrollView.smoothScrollTo(0, questionContainer.bottom)
    }
}
