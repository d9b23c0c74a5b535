/*
 * Formats epoch-millisecond timestamps, or the current time, as text or clock fields in the
 * device's default locale and time zone. Each call builds a new SimpleDateFormat, so no formatter
 * is shared across threads. Failures are logged and a fixed fallback value is returned.
 */
package com.brarimex.uikit.ext

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatYMDHMS(): String{
    return try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(this))
    }catch (e: Exception){
        Log.e("TimeExt", "formatHM(), e:${e.message}", e)
        "2025-04-16 00:00:00"
    }
}

/**
 * Formats the current time, and its fallback is the raw millisecond count as text.
 */
fun formatYMDHMS(): String{
    return try {
        val date = Date(System.currentTimeMillis())
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
    }catch (e: Exception){
        Log.e("TimeExt", "currentTime(), e:${e.message}", e)
        System.currentTimeMillis().toString()
    }
}

fun currentTime(): String{
    return try {
        val date = Date(System.currentTimeMillis())
        // The pattern has no spaces or colons, producing text shaped like
        // year-month-day_hourminutesecond.
        SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.getDefault()).format(date)
    }catch (e: Exception){
        Log.e("TimeExt", "currentTime(), e:${e.message}", e)
        System.currentTimeMillis().toString()
    }

}
fun Long.formatHM(): String{
    return try {
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(this))
    }catch (e: Exception){
        Log.e("TimeExt", "formatHM(), e:${e.message}", e)
        "00:00"
    }
}

fun Long.formatHour(): Int{
    return try {
        // Parses the two-digit 24-hour field, so 14:05 gives 14 and 09:05 gives 9.
        SimpleDateFormat("HH", Locale.getDefault()).format(Date(this)).toInt()
    }catch (e: Exception){
        Log.e("TimeExt", "formatHour(), e:${e.message}", e)
        0
    }
}

fun Long.formatMinute() : Int{
    return try {
        // Likewise, a minute field of "05" becomes 5.
        SimpleDateFormat("mm", Locale.getDefault()).format(Date(this)).toInt()
    }catch (e: Exception){
        Log.e("TimeExt", "formatMinute(), e:${e.message}", e)
        0
    }
}

fun Long.formatYMD(): String {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        sdf.format(Date(this))
    } catch (e: Exception) {
        Log.e("TimeExt", "formatYMD(), e:${e.message}", e)
        "2025-04-16"
    }
}

fun Long.formatYMDHM():String{
    return try {
        // Separates the date parts with dots, unlike the dashes used by formatYMD.
        val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
        sdf.format(Date(this))
    } catch (e: Exception) {
        Log.e("TimeExt", "formatHM(), e:${e.message}", e)
        "2025-04-16 00:00:00"
    }
}
