package com.brarimex.lifescript.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.brarimex.lifescript.R

/**
 * Launcher shortcuts for suggested habits: each habit's bundle (PrettyHabitActivity.getBundle)
 * becomes a pinned shortcut that opens PrettyHabitActivity; its id comes from the bundle's contents.
 */
object ShortcutManager {

    private fun shortcutId(id: Int) = "habit_$id"

    @Suppress("DEPRECATION")
    fun bundleKey(bundle: Bundle): Int =
        bundle.keySet().sorted().joinToString("|") { key ->
            key + "=" + java.util.Arrays.deepToString(arrayOf(bundle.get(key)))
        }.hashCode()

    fun isShortcutPinned(context: Context, id: Int): Boolean =
        ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            .any { it.id == shortcutId(id) && it.isEnabled }

    /** Pins the habit, or disables its pinned shortcut when it is already pinned. */
    fun togglePinShortcut(context: Context, bundle: Bundle) {
        val key = bundleKey(bundle)
        val id = shortcutId(key)
        if (isShortcutPinned(context, key)) {
            ShortcutManagerCompat.disableShortcuts(context, listOf(id), null)
            return
        }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return
        val intent = Intent(context, PrettyHabitActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtras(bundle)
        val label = bundle.getString(PrettyHabitActivity.KEY_TITLE).orEmpty().ifEmpty { context.getString(R.string.app_name) }
        val shortcut = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
    }
}
