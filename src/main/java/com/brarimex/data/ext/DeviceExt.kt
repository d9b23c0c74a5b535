/*
 * Reads the device's ANDROID_ID from secure settings, but only once the privacy consent flag in
 * DeviceCache is set.
 */
package com.brarimex.data.ext

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

import com.brarimex.data.cache.DeviceCache

/**
 * 未同意隐私协议前返回空字符串，否则返回 ANDROID_ID
 */
@SuppressLint("HardwareIds")
fun Context.deviceId() : String {
    // The consent check comes first, so the identifier is never read before consent.
    if (!DeviceCache.isAgreePrivacy()){
        return ""
    }
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}
