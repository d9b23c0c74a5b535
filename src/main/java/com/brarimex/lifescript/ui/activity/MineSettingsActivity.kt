package com.brarimex.lifescript.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The settings page. Only the result extra that MainActivity reads is defined here: a RESULT_OK
 * carrying EXTRA_REFRESH_HOME = true makes the home tab reload.
 */
class MineSettingsActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_REFRESH_HOME = "extra_refresh_home"
    }
}
