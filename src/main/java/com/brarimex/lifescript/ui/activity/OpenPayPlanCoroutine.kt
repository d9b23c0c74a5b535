/*
 * Opens AllPayPlanActivity through activityLauncher, so that launcher's callback receives its
 * result.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent

internal fun CommonWebViewActivity.openPayPlanCoroutine() {
    activityLauncher.launch(Intent(this, AllPayPlanActivity::class.java))
}
