package com.brarimex.lifescript.ui.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One habit in the quick-add dialog: its title opens the habit, the line below pins it to the
 * launcher or unpins it.
 */
@Composable
fun ShortcutIconItem(
    task: SuggestedTask,
    isPinned: Boolean,
    onToggle: () -> Unit,
    onOpen: () -> Unit
) {
    var pinned by remember { mutableStateOf(isPinned) }
    Column(modifier = Modifier.padding(8.dp)) {
        BasicText(text = task.title, modifier = Modifier.clickable { onOpen() })
        BasicText(
            text = if (pinned) "已添加到桌面" else "添加到桌面",
            modifier = Modifier
                .padding(top = 4.dp)
                .clickable {
                    onToggle()
                    pinned = !pinned
                }
        )
    }
}
