/*
 * Highlights a URL inside a TextView and renders strings as QR code bitmaps with ZXing. qrCode
 * encodes the receiver into a square bit matrix and copies it into an ARGB_8888 bitmap, returning
 * null if any step throws. showQrCode sets that bitmap on an ImageView only when encoding
 * succeeded.
 */
package com.brarimex.uikit.ext

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarimex.uikit.R
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.EnumMap

fun highLightWebUrl(textView: TextView, text: String, url: String) {
    val spannableString = SpannableString(text)
    // Only the first occurrence is styled. The text must contain url, because an index of -1 makes
    // setSpan throw.
    val index = text.indexOf(url)
    val endIndex = index + url.length
    val colorResId = ContextCompat.getColor(textView.context, R.color.link_color)
    spannableString.setSpan(
        ForegroundColorSpan(colorResId),
        index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            textView.context.startActivity(intent)
        }

        // Drawing the span in the link color with no underline makes it look like the
        // ForegroundColorSpan text rather than a default link.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = colorResId
            ds.isUnderlineText = false
        }
    }, index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.setText(spannableString)
    // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
    // onClick would never run.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Nothing here switches dispatchers, so the encoding runs on the calling coroutine's thread.
 */
suspend fun showQrCode(imageView: ImageView, url: String) {
    url.qrCode()?.takeIf { it != null }?.let { qrCodeImg ->
        imageView.setImageBitmap(qrCodeImg)
    }
}

suspend fun String.qrCode(width: Int = 400): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val qrCodeWriter = EncodeHintType::class.java
        var hints: MutableMap<EncodeHintType, Any>? = EnumMap(qrCodeWriter)
        hints?.put(EncodeHintType.CHARACTER_SET, "UTF-8") // 设置字符编码
        hints?.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L) // 设置二维码容错性
        hints?.put(EncodeHintType.MARGIN, 1) // 设置二维码边框距
        var matrixParent =
            com.google.zxing.qrcode.QRCodeWriter().encode(
                this@qrCode,
                com.google.zxing.BarcodeFormat.QR_CODE,
                width,
                width,
                hints
            )
        // The matrix is read as get(x, y), with j as the column and i as the row, into row-major
        // pixels: with width 400, row 2 column 3 lands at index 803.
        val pixels = IntArray(width * width)
        for (i in 0 until width) {
            for (j in 0 until width) {
                if (matrixParent.get(j, i)) {
                    // As ARGB ints, -0x1000000 is opaque black for set modules and -0x1 is opaque
                    // white for the rest.
                    pixels[i * width + j] = -0x1000000
                } else {
                    pixels[i * width + j] = -0x1
                }
            }
        }
        bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, width)
        return bitmap
    } catch (e: Exception) {
        e.printStackTrace()
        bitmap = null
    }
    return bitmap
}
