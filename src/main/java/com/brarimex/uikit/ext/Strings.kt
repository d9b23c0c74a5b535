/*
 * Turns bracket-marked text into styled CharSequences. Each function splits the string at "]" and
 * removes every "[" from each piece. It styles each piece from where its first "[" stood to the
 * end of that piece, then joins the pieces. Text that lacks either bracket kind, or any exception,
 * gives back the original string unchanged, brackets included.
 */
package com.brarimex.uikit.ext

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log

/**
 * Example: "a[bc]d" splits into "a[bc" and "d". The first piece gives index 1 and text "abc", so
 * "bc" gets the color, and the result reads "abcd".
 */
fun String.highLight(color: Int = 0xFF29CC65.toInt()): CharSequence {
    if (!contains("[") || !contains("]")) {
        return this
    }
    return try {
        val builder = SpannableStringBuilder()
        // A lone "]" is a literal in a regex. Kotlin's split keeps a trailing empty piece, which
        // appends nothing.
        for (str in split("]".toRegex()).toTypedArray()) {
            // The index is taken before brackets are removed, so once "[" is deleted it lands on
            // the character that followed it.
            val index = str.indexOf("[")
            val spannableString = SpannableString(str.replace("[", ""))
            // A piece with "[" but no closing "]", such as "x[y" after the last "]", is still
            // styled to its end.
            if (index != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    index,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(spannableString)
        }
        builder
    } catch (e: Exception) {
        Log.e("Resources", "dealHighLight()", e)
        this
    }
}

/**
 * Uses the same parsing as highLight and adds bold over the same range as the color.
 */
fun String.highLightBold(color: Int = 0xFF29CC65.toInt()): CharSequence {
    if (!contains("[") || !contains("]")) {
        return this
    }
    return try {
        val builder = SpannableStringBuilder()
        for (str in split("]".toRegex()).toTypedArray()) {
            val index = str.indexOf("[")
            val spannableString = SpannableString(str.replace("[", ""))
            if (index != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    index,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(spannableString)
        }
        builder
    } catch (e: Exception) {
        Log.e("Resources", "highLightBold()", e)
        this
    }
}

/**
 * sizeSp has no default, so callers that leave color at its default must pass sizeSp by name.
 */
fun String.highLightBoldSize(color: Int = 0xFF29CC65.toInt(), sizeSp : Int): CharSequence {
    if (!contains("[") || !contains("]")) {
        return this
    }
    return try {
        val builder = SpannableStringBuilder()
        for (str in split("]".toRegex()).toTypedArray()) {
            val index = str.indexOf("[")
            val spannableString = SpannableString(str.replace("[", ""))
            if (index != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    index,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(sizeSp,true),
                    index,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(spannableString)
        }
        builder
    } catch (e: Exception) {
        Log.e("Resources", "highLightBoldSize()", e)
        this
    }
}

/**
 * Applies bold only, with no color, using the same bracket parsing.
 */
fun String.bold(): CharSequence {
    if (!contains("[") || !contains("]")) {
        return this
    }
    return try {
        val builder = SpannableStringBuilder()
        for (str in split("]".toRegex()).toTypedArray()) {
            val index = str.indexOf("[")
            val spannableString = SpannableString(str.replace("[", ""))
            if (index != -1) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(spannableString)
        }
        builder
    } catch (e: Exception) {
        Log.e("Resources", "bold()", e)
        this
    }
}
