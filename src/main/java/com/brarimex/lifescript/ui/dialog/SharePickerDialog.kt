package com.brarimex.lifescript.ui.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.brarimex.lifescript.databinding.DialogSharePickerBinding
import com.brarimex.lifescript.ui.activity.UiCallbackDispatcher
import com.brarimex.uikit.R
import com.brarimex.uikit.base.BaseDialog

class SharePickerDialog(
    context: Context,
    val onPick: UiCallbackDispatcher
) : BaseDialog(context, R.style.BottomDialogStyle) {

    companion object

    override fun getViewBinding(): ViewBinding = DialogSharePickerBinding.inflate(layoutInflater)

    override fun widthRatio(): Float = -1.0f
    override fun heightRatio(): Float = -2.0f
    override fun gravity(): Int = android.view.Gravity.BOTTOM

    /**
     * Every control shares one listener class, and the int picks the action: 0 close, 1 llRedBook,
     * 2 album, 3 more.
     */
    override fun onCreated() {
        // Tapping outside the dialog dismisses it.
        setCanceledOnTouchOutside(true)
        val b = binding as DialogSharePickerBinding
        b.ivClose.setOnClickListener(SharePickClickListener(this, 0))
        b.llRedBook.setOnClickListener(SharePickClickListener(this, 1))
        b.llAlbum.setOnClickListener(SharePickClickListener(this, 2))
        b.llMore.setOnClickListener(SharePickClickListener(this, 3))
    }
}
