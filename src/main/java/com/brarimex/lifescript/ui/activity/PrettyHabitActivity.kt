/*
 * Builds its screen in code: getBundle packs a SuggestedTask's title and reminder text with a
 * repeat string, and onCreate reads the same three keys back into a vertical column of text views.
 */
package com.brarimex.lifescript.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brarimex.lifescript.R

/**
 * Shows one suggested habit from the extras that getBundle makes (title, reminder, repeat); the
 * task chat's quick-add dialog and the pinned launcher shortcuts open it.
 */
class PrettyHabitActivity : AppCompatActivity() {

    /**
     * getBundle and onCreate share these keys, so renaming one on only one side leaves that line
     * blank on screen.
     */
    companion object {
        const val KEY_TITLE = "habit_title"
        const val KEY_REMINDERS = "habit_reminders"
        const val KEY_REPEAT = "habit_repeat"

        fun getBundle(task: SuggestedTask, repeat: String): Bundle = Bundle().apply {
            putString(KEY_TITLE, task.title)
            putString(KEY_REMINDERS, task.remindersText)
            putString(KEY_REPEAT, repeat)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is 24 dp in pixels; for example, a density of 2.0 gives 48 px of padding and 16 px
        // above and below each line.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        // The list order sets the layout: the title comes first at 20sp, then the reminders and
        // the repeat at 15sp, and a missing extra shows as an empty line.
        listOf(
            intent.getStringExtra(KEY_TITLE) ?: "",
            intent.getStringExtra(KEY_REMINDERS) ?: "",
            intent.getStringExtra(KEY_REPEAT) ?: ""
        ).forEachIndexed { index, text ->
            content.addView(TextView(this).apply {
                this.text = text
                textSize = if (index == 0) 20f else 15f
                setTextColor(getColor(R.color.text_deep_black_color))
                setPadding(0, padding / 3, 0, padding / 3)
            })
        }
        // Tapping anywhere closes the preview.
        content.setOnClickListener { finish() }
        setContentView(content)
    }
}
