/*
 * Groups UI helpers and a device identifier lookup in one singleton. The text helpers build
 * SpannableStrings that style, or make clickable, the first occurrence of a term. For clickable
 * text they also install LinkMovementMethod so taps reach the spans. showImageSelector configures
 * a PictureSelector image gallery and hands the picked LocalMedia list to its callback. getOaid
 * asks the Umeng SDK for the OAID, races that request against a 3-second main-thread timeout and
 * falls back to a hashed Android ID, while oaidRequested records that an ID was delivered.
 */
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
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.umeng.commonsdk.UMConfigure

object UiOaidUtil {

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

        // Each term is looked up inside the i_agree text, so its resource string must appear there
        // verbatim; indexOf finds only the first occurrence, and a term that is absent gets no
        // span and no click.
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
        // LinkMovementMethod routes taps to the clickable spans in the text, and the transparent
        // highlight color stops the tapped range from flashing a selection background.
        textView.movementMethod = LinkMovementMethod.getInstance()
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

        // When target is absent, start is -1 and end is meaningless, so the whole block is skipped
        // and the TextView keeps its previous text. Example: full "用户服务协议和隐私政策" with target "隐私政策"
        // gives start 7 and end 11.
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
        // The three style objects set up the selection controls, the title bar and the bottom
        // preview bar, and are merged into one PictureSelectorStyle below; dp sizes are converted
        // with DensityUtil.dip2px.
        val selectorStyle = SelectMainStyle()
        selectorStyle.setSelectNumberStyle(true)
        selectorStyle.setPreviewSelectNumberStyle(false)
        selectorStyle.setPreviewDisplaySelectGallery(true)
        selectorStyle.setSelectBackground(com.luck.picture.lib.R.drawable.ps_default_num_selector)
        selectorStyle.setPreviewSelectBackground(com.luck.picture.lib.R.drawable.ps_preview_checkbox_selector)
        selectorStyle.setSelectNormalBackgroundResources(com.luck.picture.lib.R.drawable.ps_select_complete_normal_bg)
        selectorStyle.setSelectNormalTextColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_53575e))
        selectorStyle.setSelectNormalText(com.luck.picture.lib.R.string.ps_send)
        selectorStyle.setAdapterPreviewGalleryBackgroundResource(com.luck.picture.lib.R.drawable.ps_preview_gallery_bg)
        selectorStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52f))
        selectorStyle.setPreviewSelectText(com.luck.picture.lib.R.string.ps_select)
        selectorStyle.setPreviewSelectTextSize(14)
        selectorStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white))
        selectorStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6f))
        selectorStyle.setSelectBackgroundResources(com.luck.picture.lib.R.drawable.ps_select_complete_bg)
        selectorStyle.setSelectText(com.luck.picture.lib.R.string.ps_send_num)
        selectorStyle.setSelectTextColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white))
        selectorStyle.setMainListBackgroundColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_black))
        selectorStyle.setCompleteSelectRelativeTop(true)
        selectorStyle.setPreviewSelectRelativeBottom(true)

        val albumStyle = TitleBarStyle()
        albumStyle.setHideCancelButton(true)
        albumStyle.setTitleAlbumBackgroundResource(com.luck.picture.lib.R.drawable.ps_album_bg)
        albumStyle.setTitleDrawableRightResource(com.luck.picture.lib.R.drawable.ps_ic_grey_arrow)
        albumStyle.setPreviewTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_normal_back)

        val previewSelectMainStyle = BottomNavBarStyle()
        previewSelectMainStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_half_grey))
        previewSelectMainStyle.setBottomPreviewNormalText(com.luck.picture.lib.R.string.ps_preview)
        previewSelectMainStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_9b))
        previewSelectMainStyle.setBottomPreviewNormalTextSize(16)
        previewSelectMainStyle.setCompleteCountTips(false)
        previewSelectMainStyle.setBottomPreviewSelectText(com.luck.picture.lib.R.string.ps_preview_num)
        previewSelectMainStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white))

        // 应用样式设置
        val style = PictureSelectorStyle().apply {
            setTitleBarStyle(albumStyle)
            setBottomBarStyle(previewSelectMainStyle)
            setSelectMainStyle(selectorStyle)
        }

        // The cast requires an Activity; any other Context throws ClassCastException here, before
        // the gallery opens.
        val pictureSelector = PictureSelector.create(context as Activity)
        // SelectMimeType.ofImage() limits the gallery to images.
        val selectionModel = pictureSelector.openGallery(SelectMimeType.ofImage())
        val imageEngine = GlideEngine.createGlideEngine()
        selectionModel.setImageEngine(imageEngine)
        // The original's compress/sandbox engines (obfuscated, not in the tree) are left to the
        // library defaults; the callers read LocalMedia.realPath only.
        selectionModel.isDisplayTimeAxis(false)
        selectionModel.isSelectZoomAnim(false)
        selectionModel.isDisplayCamera(false)
        selectionModel.isFilterSizeDuration(false)
        selectionModel.isPreloadFirst(false)
        // 单选模式下最多只能选一张 (setMaxSelectNum keeps 1 in single mode)
        selectionModel.setMaxSelectNum(maxSelectionNum)
        selectionModel.isMaxSelectEnabledMask(true)
        selectionModel.setSelectorUIStyle(style)

        // onResult receives the selected list typed as Any?; onCancel is empty, so callers get no
        // callback when the user backs out.
        selectionModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) = onResult.invoke(result)
            override fun onCancel() {}
        })
    }

    // 设置颜色变化的方法
    @JvmStatic
    fun highlightText(full: String, target: String, highlightColor: Int, textSize: Int?): SpannableString {
        // All spans cover the same range of the first match, from idx up to idx plus the target's
        // length. With full "共3天" and target "3", idx is 1 and the range is 1 to 2. A missing
        // target returns the text unstyled.
        return SpannableString(full).apply {
            full.indexOf(target).also { idx ->
                if (idx >= 0) {
                    setSpan(ForegroundColorSpan(highlightColor), idx, idx + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), idx, idx + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textSize?.let {
                        // With dip set to false, AbsoluteSizeSpan reads textSize as pixels, not
                        // dp.
                        setSpan(AbsoluteSizeSpan(it, false), idx, idx + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    // 通过友盟SDK获取OAID
    fun getOaid(context: Context, callback: (String) -> Unit) {
        // Cleared per call; the local flag lets this request deliver once, and whichever path
        // sets it first under the lock invokes callback.
        oaidRequested = false
        // delivered is a local captured by the lambdas below, so each call has its own guard.
        // Synchronizing on the object serializes the SDK callback, the timeout and the catch path
        // around that guard.
        var delivered = false
        
        try {
            Log.d("OaidUtil", "Starting to get OAID from Umeng")
            
            // 使用友盟SDK获取OAID
            UMConfigure.getOaid(context) { oaid ->
                Log.d("OaidUtil", "OAID callback received: $oaid")
                
                // If the SDK answers after the timeout has fired, delivered is already true and
                // this answer is dropped.
                synchronized(this@UiOaidUtil) {
                    if (!delivered) {
                        delivered = true
                        oaidRequested = true
                        // A null or empty OAID falls back to the Android ID passed through the md5
                        // extension, and the raw Android ID is used if md5 returns null.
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
                // This runs on the main thread 3000 ms after posting. It still runs when the SDK
                // has already answered, but then finds delivered set and does nothing.
                synchronized(this@UiOaidUtil) {
                    if (!delivered) {
                        Log.w("OaidUtil", "OAID callback timeout, using fallback")
                        delivered = true
                        oaidRequested = true
                        // 超时后使用MD5哈希后的Android ID作为备选
                        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                        callback(androidId.md5() ?: androidId)
                    }
                }
            }, 3000L) // 3秒超时
            
        } catch (e: Exception) {
            // If starting the SDK request throws, the timeout is never posted, so this block
            // delivers the fallback itself; the lock still guards against the SDK callback having
            // fired first.
            Log.e("OaidUtil", "Error getting OAID from Umeng: ${e.message}", e)
            // 发生异常时，使用MD5哈希后的Android ID作为备选
            synchronized(this@UiOaidUtil) {
                if (!delivered) {
                    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
                    val hashedId = androidId.md5()
                    delivered = true
                    oaidRequested = true
                    callback(hashedId ?: androidId)
                }
            }
        }
    }
}
