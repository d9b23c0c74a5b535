/*
 * Classifies key codes and input events for remote and D-pad navigation. Int receivers test a raw
 * key code, and KeyEvent receivers test the event's keyCode. Each function builds its small
 * IntArray on every call and checks membership in it. The KeyEvent home check accepts more codes
 * than the Int one, so the two are not interchangeable. getFocusDirection maps D-pad codes to View
 * focus constants.
 */
package com.brarimex.uikit.ext

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

fun Int.isHomeKey(): Boolean {
    // Covers the home key and both meta keys; the raw numeric codes that KeyEvent.isHomeKey
    // accepts are not included here.
    val HOME_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_META_LEFT, KeyEvent.KEYCODE_META_RIGHT
    )
    return this in HOME_KEYS
}

fun Int.isBackKey(): Boolean {
    val BACK_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_BACK
    )
    return this in BACK_KEYS
}

fun Int.isLeftKey(): Boolean {
    val LEFT_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_DPAD_LEFT
    )
    return this in LEFT_KEYS
}

fun Int.isRightKey(): Boolean {
    val RIGHT_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_DPAD_RIGHT
    )
    return this in RIGHT_KEYS
}

fun Int.isUpKey(): Boolean {
    val UP_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_DPAD_UP
    )
    return this in UP_KEYS
}

fun Int.isDownKey(): Boolean {
    val DOWN_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_DPAD_DOWN
    )
    return this in DOWN_KEYS
}

fun Int.isSourceSignalKey(): Boolean {
    // Matches the single raw code 318, which has no named constant.
    val SOURCE_SIGNAL_KEYS: IntArray = intArrayOf(
        318
    )
    return this in SOURCE_SIGNAL_KEYS
}

fun Int.isDirectionKey(): Boolean {
    val DIRECTION_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_RIGHT,
        KeyEvent.KEYCODE_DPAD_DOWN
    )
    return this in DIRECTION_KEYS
}

fun KeyEvent.isHomeKey(): Boolean {
    // Besides home and the two meta keys, three raw numeric codes also count as home.
    val HOME_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_HOME,
        228,
        745,
        760,
        KeyEvent.KEYCODE_META_LEFT,
        KeyEvent.KEYCODE_META_RIGHT
    )
    return keyCode in HOME_KEYS
}

fun KeyEvent.isBackKey(): Boolean {
    val BACK_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_BACK
    )
    val keyCode = keyCode
    return keyCode in BACK_KEYS
}

fun KeyEvent.isLeftKey(): Boolean {
    val LEFT_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_DPAD_LEFT
    )
    val keyCode = keyCode
    return keyCode in LEFT_KEYS
}

fun KeyEvent.isRightKey(): Boolean {
    val RIGHT_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_DPAD_RIGHT
    )
    return keyCode in RIGHT_KEYS
}

fun KeyEvent.isUpKey(): Boolean {
    val UP_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_DPAD_UP
    )
    return keyCode in UP_KEYS
}

fun KeyEvent.isDownKey(): Boolean {
    val DOWN_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_DPAD_DOWN
    )
    return keyCode in DOWN_KEYS
}

fun KeyEvent.isDirectionKey(): Boolean {
    val DIRECTION_KEYS: IntArray = intArrayOf(
        KeyEvent.KEYCODE_DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_RIGHT,
        KeyEvent.KEYCODE_DPAD_DOWN
    )
    return keyCode in DIRECTION_KEYS
}

fun KeyEvent.getFocusDirection(): Int {
    // Stays -1 for any key that is not a D-pad direction, so a caller can test for -1 to tell that
    // no direction applies. At most one branch matches, because keyCode equals only one code.
    var direction: Int = -1
    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
        direction = View.FOCUS_DOWN
    }
    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
        direction = View.FOCUS_UP
    }
    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
        direction = View.FOCUS_LEFT
    }
    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
        direction = View.FOCUS_RIGHT
    }
    return direction
}

fun KeyEvent.isUpAction(): Boolean = action == KeyEvent.ACTION_UP

/**
 * Key repeats also arrive as ACTION_DOWN, so this is true for every repeat of a held key.
 */
fun KeyEvent.isDownAction(): Boolean = action == KeyEvent.ACTION_DOWN

fun MotionEvent.isUpAction(): Boolean = action == MotionEvent.ACTION_UP

fun MotionEvent.isDownAction(): Boolean = action == MotionEvent.ACTION_DOWN
