/*
 * Handles two-argument sync and edit results by mode: mode 1 logs a failure code and message, and
 * mode 2 logs a successful stage edit. Mode 0 and any other mode only cast the arguments to Int
 * and String, which still throws if the types differ.
 */
package com.brarimex.lifescript.ui.activity

import android.util.Log

class SyncResultCallback(val mode: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val code = p1 as Int
                val msg = p2 as String
            }
            1 -> {
                val code = p1 as Int
                val msg = p2 as String
                Log.e("ProfileQuestionnaireActivity", "sync fail: code=$code, msg=$msg")
            }
            2 -> {
                val date = p1 as String
                val content = p2 as String
                Log.d("ProgressDetailDialog", "编辑阶段成功: $date, $content")
            }
            else -> {
                val code = p1 as Int
                val msg = p2 as String
            }
        }
    }
}
