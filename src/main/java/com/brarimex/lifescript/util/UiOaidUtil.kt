package com.brarimex.lifescript.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarimex.data.ext.md5
import com.brarimex.lifescript.R
import com.umeng.commonsdk.UMConfigure

/**
 * Only oaidRequested is shared state here, and every getOaid call uses it.
 */
object UiOaidUtil {

    /**
     * Volatile plus the lock on this object mean the first of the SDK result, the timeout or the
     * exception path calls back, and the others see true and skip.
     */
    @Volatile
    var oaidRequested = false

    // 设置隐私文本的方法
    // 设置隐私文本
    @JvmStatic
    fun setPrivacyText(textView: TextView, clickUser: () -> Unit, clickPrivacy: () -> Unit) {
        val context = textView.context

        val text = context.getText(R.string.i_agree).toString()
        val gclick = context.getText(R.string.user_privacy).toString()
        val tclick = context.getText(R.string.privacy_detail).toString()
        val spannableString = SpannableString(text)

        val tabClick = listOf(
            gclick to View.OnClickListener { clickUser() },
            tclick to View.OnClickListener { clickPrivacy() }
        )

        // Only the first occurrence of each term gets a span. A term missing from i_agree is
        // skipped silently and that part stays unclickable.
        tabClick.forEach { (term, action) ->
            val startIndex = text.indexOf(term)
            if (startIndex != -1) {
                val endIndex = startIndex + term.length
                val span = ThemeColorClickableSpan(action, context)
                spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        textView.text = spannableString
        textView.setTextColor(context.getColor(R.color.color_gray_7f))
        // Without LinkMovementMethod the clickable spans never receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Transparent so tapping a link does not flash a highlight behind it.
        textView.highlightColor = Color.TRANSPARENT
    }

    // 设置可点击的文本（支持字体大小）
    // 示例：setClickableSpan(textView, "用户服务协议和隐私政策", "隐私政策", Color.BLUE, 14f, true, callback)
    @JvmStatic
    fun setClickableSpan(
        textView: TextView,
        full: String,
        target: String,
        highlightColor: Int,
        textSize: Float? = null,
        underline: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        val spannable = SpannableString(full)
        val start = full.indexOf(target)
        val end = start + target.length

        // With the sample above, start is 7 and end is 11. If target is absent, start is -1 and
        // the TextView is left untouched, text included.
        if (start >= 0) {
            spannable.setSpan(
                StyledClickableSpan(callback, highlightColor, false, underline, textSize),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }

    // 打开图片选择器的方法
    @JvmStatic
    fun showImageSelector(context: Context, maxSelectionNum: Int, onResult: (Any?) -> Unit) {
        val selectorStyle = p9.b_2()
        selectorStyle.j = true
        selectorStyle.k = false
        selectorStyle.c = true
        selectorStyle.h = com.luck.picture.lib.R.drawable.ps_default_num_selector
        selectorStyle.i = com.luck.picture.lib.R.drawable.ps_preview_checkbox_selector
        selectorStyle.o = com.luck.picture.lib.R.drawable.ps_select_complete_normal_bg
        selectorStyle.n = ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_53575e)
        selectorStyle.m = com.luck.picture.lib.R.string.ps_send
        selectorStyle.s = com.luck.picture.lib.R.drawable.ps_preview_gallery_bg
        selectorStyle.t = r0.d_2.c(context, 52f)
        selectorStyle.e = com.luck.picture.lib.R.string.ps_select
        selectorStyle.f = 14
        selectorStyle.g = ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white)
        selectorStyle.d = r0.d_2.c(context, 6f)
        selectorStyle.r = com.luck.picture.lib.R.drawable.ps_select_complete_bg
        selectorStyle.p = com.luck.picture.lib.R.string.ps_send_num
        selectorStyle.q = ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white)
        selectorStyle.l = ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_black)
        selectorStyle.a = true
        selectorStyle.b = true

        val albumStyle = p9.c()
        albumStyle.d = true
        albumStyle.b = com.luck.picture.lib.R.drawable.ps_album_bg
        albumStyle.c = com.luck.picture.lib.R.drawable.ps_ic_grey_arrow
        albumStyle.a = com.luck.picture.lib.R.drawable.ps_ic_normal_back

        val previewSelectMainStyle = p9.a_2()
        previewSelectMainStyle.a = ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_half_grey)
        previewSelectMainStyle.b = com.luck.picture.lib.R.string.ps_preview
        previewSelectMainStyle.d = ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_9b)
        previewSelectMainStyle.c = 16
        previewSelectMainStyle.g = false
        previewSelectMainStyle.e = com.luck.picture.lib.R.string.ps_preview_num
        previewSelectMainStyle.f = ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white)

        // 应用样式设置
        val style = sa.l_2().apply {
            a = albumStyle
            c = previewSelectMainStyle
            b = selectorStyle
        }

        // context must be an Activity; any other Context throws ClassCastException here.
        val pictureSelector = a2.c(context as Activity)
        val selectionModel = d9.g(pictureSelector)
        val imageEngine = GlideEngine.createGlideEngine()
        val config = selectionModel.a
        config.g0 = imageEngine
        config.i0 = c2.f(context)
        config.h0 = UiOaidUtil
        config.U = true
        config.X = false
        config.Y = false
        config.v = false
        config.a0 = false
        config.d0 = false
        // 单选模式下最多只能选一张
        config.h = if (config.g == 1) 1 else maxSelectionNum
        config.N = true
        config.f0 = style

        selectionModel.forResult(a2.c(onResult, 12))
    }

    // 设置颜色变化的方法
    @JvmStatic
    fun highlightText(full: String, target: String, highlightColor: Int, textSize: Int?): SpannableString {
        // Only the first match is styled; if target is absent a plain copy of full is returned.
        return SpannableString(full).apply {
            full.indexOf(target).also { idx ->
                if (idx >= 0) {
                    setSpan(ForegroundColorSpan(highlightColor), idx, idx + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), idx, idx + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textSize?.let {
                        // false means the size is in pixels, not dp.
                        setSpan(AbsoluteSizeSpan(it, false), idx, idx + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    // 通过友盟SDK获取OAID
    fun getOaid(context: Context, callback: (String) -> Unit) {
        // Cleared per call so this request can deliver once; whichever path sets it first under
        // the lock invokes callback.
        oaidRequested = false
        
        try {
            Log.d("OaidUtil", "Starting to get OAID from Umeng")
            
            // 使用友盟SDK获取OAID
            UMConfigure.getOaid(context) { oaid ->
                Log.d("OaidUtil", "OAID callback received: $oaid")
                
                synchronized(this@UiOaidUtil) {
                    if (!oaidRequested) {
                        oaidRequested = true
                        // A null or empty OAID falls back to the MD5 of the Android ID. If md5
                        // returns null, the raw ID is passed.
                        if (oaid.isNullOrEmpty()) {
                            // 如果友盟SDK返回空值，使用MD5哈希后的Android ID作为备选
                            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                            callback(androidId.md5() ?: androidId)
                        } else {
                            callback(oaid)
                        }
                    }
                }
            }
            
            // 设置超时处理
            Handler(Looper.getMainLooper()).postDelayed({
                synchronized(this@UiOaidUtil) {
                    if (!oaidRequested) {
                        Log.w("OaidUtil", "OAID callback timeout, using fallback")
                        oaidRequested = true
                        // 超时后使用MD5哈希后的Android ID作为备选
                        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                        callback(androidId.md5() ?: androidId)
                    }
                }
            }, 3000L) // 3秒超时
            
        } catch (e: Exception) {
            Log.e("OaidUtil", "Error getting OAID from Umeng: ${e.message}", e)
            // 发生异常时，使用MD5哈希后的Android ID作为备选
            synchronized(this@UiOaidUtil) {
                if (!oaidRequested) {
                    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
                    val hashedId = androidId.md5()
                    oaidRequested = true
                    callback(hashedId ?: androidId)
                }
            }
        }
    }
}
