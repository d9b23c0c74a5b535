/*
 * A bottom sheet for picking a date and time between 1900-01-01 00:00:00 and the moment the dialog
 * is set up, opening on defaultDay. Every picker change is written into currentTime as a
 * "yyyy-MM-dd HH:mm:ss" string. The close and save buttons share ValueConfirmClickListener with
 * codes 0 and 1. The solar/lunar radio group goes to GenderCheckedChangeListener with code 2.
 * currentTime starts as the creation time, not defaultDay, and keeps that value until the picker
 * reports a change.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.Gravity
import app.media.DateUtils
import com.brarimex.lifescript.databinding.DialogDatePickerBinding
import com.brarimex.lifescript.ui.activity.EditUserInfoCallback2
import com.brarimex.lifescript.ui.activity.GenderCheckedChangeListener
import com.brarimex.uikit.R as UiR
import com.brarimex.uikit.base.BaseDialog

/**
 * 日期选择弹窗
 * */
class DatePickerDialog(
    context: Context,
    /**
     * 默认日期
     * */
    val defaultDay: String,
    /**
     * 是否农历
     * */
    @JvmField var lunar: Boolean,
    /**
     * 选择回调
     * */
    @JvmField val onPick: EditUserInfoCallback2
) : BaseDialog<DialogDatePickerBinding>(context, UiR.style.BottomDialogStyle) {
    /**
     * 当前选中的时间
     * */
    @JvmField
    var currentTime = DateUtils.millisToString(
        System.currentTimeMillis(),
        "yyyy-MM-dd HH:mm:ss"
    )

    override fun getViewBinding(): DialogDatePickerBinding = DialogDatePickerBinding.inflate(layoutInflater)

    override fun gravity(): Int = Gravity.BOTTOM

    override fun widthRatio(): Float = -1f

    override fun heightRatio(): Float = -2f

    override fun onCreated() {
        // Tapping outside does not close the sheet, so it is left only through the handlers on
        // ivClose and tvSave.
        setCanceledOnTouchOutside(false)
        binding.apply {
            ivClose.setOnClickListener(
                ValueConfirmClickListener(
                    this@DatePickerDialog,
                    0,
                )
            )
            // The starting radio button is checked before the change listener is attached, so this
            // first selection does not reach GenderCheckedChangeListener.
            if (lunar) {
                rbLunar.isChecked = true
            } else {
                rbSolar.isChecked = true
            }

            rgCalendarType.setOnCheckedChangeListener(
                GenderCheckedChangeListener(
                    this@DatePickerDialog,
                    2
                )
            )

            tvSave.setOnClickListener(
                ValueConfirmClickListener(
                    this@DatePickerDialog,
                    1,
                )
            )
            picker.apply {
                setDisplayType(intArrayOf(0, 1, 2))
                // defaultDay is parsed with the same pattern that currentTime is written in, so a
                // value taken from currentTime can be passed back in as defaultDay.
                setDefaultMillisecond(DateUtils.stringToMillis(defaultDay, "yyyy-MM-dd HH:mm:ss"))
                // The upper bound is read once, here, so a dialog that stays open does not let the
                // user pick a later time.
                setMaxMillisecond(System.currentTimeMillis())
                setMinMillisecond(DateUtils.stringToMillis("1900-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss"))
                // Keeps the picked time in the same pattern as the default.
                setOnDateTimeChangedListener { millis ->
                    currentTime = DateUtils.millisToString(millis, "yyyy-MM-dd HH:mm:ss")
                }
            }
        }
    }
}
