/*
 * Bottom sheet for choosing an hour and a minute with two NumberPickers whose labels carry Chinese
 * units. The constructor used sets mode. onCreated then attaches one of two sets of listener
 * classes to the cancel view, the save view and both pickers, passing 0 or 1 to tell the paired
 * views apart. The pickers start at the stored hour and minute, and onPick holds whichever handler
 * was passed in.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.brarimex.lifescript.databinding.DialogTimePickerBinding
import com.brarimex.lifescript.ui.activity.ActivityResultHandler
import com.brarimex.lifescript.ui.activity.FailureHandler

class TimePickerDialog : BottomDialog<ViewBinding> {
	@JvmField
	var hour: Int = 0
	@JvmField
	var minute: Int = 0
	/**
	 * Set only by the constructors: 1 for the ActivityResultHandler form and 0 for the
	 * FailureHandler form.
	 */
	val mode: Int // 模式标识
	@JvmField
	val onPick: Function2<Any?, Any?, Any?>

	constructor(context: Context, hour: Int, minute: Int, onPick: ActivityResultHandler) : super(context) {
		this.mode = 1
		this.onPick = onPick
		this.hour = hour
		this.minute = minute
	}

	constructor(context: Context, hour: Int, minute: Int, onPick: FailureHandler) : super(context) {
		this.mode = 0
		this.onPick = onPick
		// Only this constructor clamps; for example, hour 25 becomes 23 and minute -3 becomes 0,
		// whereas the mode 1 constructor stores its values as given.
		this.hour = hour.coerceIn(0, 23)
		this.minute = minute.coerceIn(0, 59)
	}

	override fun getViewBinding(): ViewBinding {
		return DialogTimePickerBinding.inflate(this.layoutInflater)
	}

	override fun onCreated() {
		// 使用BottomDialog的专用方法
		setCanceledOnTouchOutside(true)
		bindDismissOnTouch()

		// Both branches build identical pickers. They differ only in listener classes:
		// ConfirmClickListener and PickerValueCallback in mode 0, and ValueSelectClickListener and
		// IntValueSetter otherwise.
		if (this.mode == 0) {
			(binding as DialogTimePickerBinding).tvCancel.setOnClickListener(ConfirmClickListener(this, 0))
			(binding as DialogTimePickerBinding).tvSave.setOnClickListener(ConfirmClickListener(this, 1))

			// 设置小时选择器的值
			val hourList = (0..23).map { "${it}小时" }.toTypedArray()
			val hourPicker = (binding as DialogTimePickerBinding).picker.npDatetimeHour
			// The label index equals the picker value because the range starts at 0, so value 7 is
			// shown as 7小时.
			hourPicker.setDisplayedValues(hourList)
			hourPicker.setMinValue(0)
			hourPicker.setMaxValue(23)
			hourPicker.setValue(this.hour)
			hourPicker.setOnValueChangedListener(PickerValueCallback(this, 0))

			// 设置分钟选择器的值
			val minuteList = (0..59).map { "${it}分钟" }.toTypedArray()
			val minutePicker = (binding as DialogTimePickerBinding).picker.npDatetimeMinute
			minutePicker.setDisplayedValues(minuteList)
			minutePicker.setMinValue(0)
			minutePicker.setMaxValue(59)
			minutePicker.setValue(this.minute)
			minutePicker.setOnValueChangedListener(PickerValueCallback(this, 1))
		} else {
			(binding as DialogTimePickerBinding).tvCancel.setOnClickListener(ValueSelectClickListener(this, 0))
			(binding as DialogTimePickerBinding).tvSave.setOnClickListener(ValueSelectClickListener(this, 1))

			// 设置小时选择器的值
			val hourList = (0..23).map { "${it}小时" }.toTypedArray()
			val hourPicker = (binding as DialogTimePickerBinding).picker.npDatetimeHour
			hourPicker.setDisplayedValues(hourList)
			hourPicker.setMinValue(0)
			hourPicker.setMaxValue(23)
			hourPicker.setValue(this.hour)
			hourPicker.setOnValueChangedListener(IntValueSetter(this, 0))

			// 设置分钟选择器的值
			val minuteList = (0..59).map { "${it}分钟" }.toTypedArray()
			val minutePicker = (binding as DialogTimePickerBinding).picker.npDatetimeMinute
			minutePicker.setDisplayedValues(minuteList)
			minutePicker.setMinValue(0)
			minutePicker.setMaxValue(59)
			minutePicker.setValue(this.minute)
			minutePicker.setOnValueChangedListener(IntValueSetter(this, 1))
		}
	}
}
