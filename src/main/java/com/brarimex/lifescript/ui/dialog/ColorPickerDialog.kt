/*
 * Shows a bottom sheet with a four-column grid of twelve fixed hex colors, starting from the
 * caller's current color. getViewBinding builds the binding by hand. onCreated then wires the grid
 * adapter, whose selection callback overwrites selectedColor, and attaches click listeners to the
 * close and confirm views. The callback given to the constructor is kept in onColorSelected for
 * those listeners; this class itself does not call it.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.util.Log
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.DialogColorPickerBinding
import com.brarimex.lifescript.ui.adapter.ColorPickerGridAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class ColorPickerDialog(context: Context,
						val currentColor: String,
						onColorSelected: (String) -> Unit) : BottomDialog<ViewBinding>(context) {
	val onColorSelected: (String) -> Unit = onColorSelected

	// 颜色选项列表
	val colors: List<String> = listOf(
		"#F6ACB9",
		"#DFC9F5",
		"#FDCF4F",
		"#E9C7C6",
		"#BDCDFF",
		"#FFCC92",
		"#FFB070",
		"#A1B1EB",
		"#F9BFB3",
		"#B3E4DE",
		"#D0E4AA",
		"#00CA98"
	)

	// 当前选中的颜色
	var selectedColor: String = currentColor

	override fun getViewBinding(): ViewBinding {
		val view = layoutInflater.inflate(R.layout.dialog_color_picker, null, false)
		// 依次检查必需的子视图，记录第一个缺失的视图ID
		var id = R.id.btn_confirm
		// Each lookup updates id before it checks, so when a view is missing the labeled return
		// leaves id naming that view. For example, a missing cl_container exits with id =
		// R.id.cl_container, and the exception reports that name. The containers and the title are
		// checked but not kept, yet they must still exist.
		run bind@{
			val btnConfirm = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@bind
			id = R.id.cl_color_container
			if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
			id = R.id.cl_container
			if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
			id = R.id.iv_close
			val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
			id = R.id.rv_color_picker
			val rvColorPicker = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
			id = R.id.tv_title
			if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
			// A non-local return from getViewBinding, reached only when every checked view was
			// found; the root must be a ConstraintLayout or this cast throws.
			return DialogColorPickerBinding(view as ConstraintLayout, btnConfirm, ivClose, rvColorPicker)
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	/**
	 * The adapter gets colors.indexOf(currentColor) as its starting position, which is -1 when the
	 * current color is not in the list; selectedColor keeps currentColor until the grid reports a
	 * tap.
	 */
	override fun onCreated() {
		// 使用BottomDialog的专用方法
		bindDismissOnTouch()

		// 设置RecyclerView的Adapter
		val adapter = ColorPickerGridAdapter(colors, { color -> selectedColor = color }, colors.indexOf(currentColor))
		(binding as DialogColorPickerBinding).rvColorPicker.adapter = adapter
		(binding as DialogColorPickerBinding).rvColorPicker.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)

		// 当前颜色在列表中时设为选中颜色
		if (colors.indexOf(currentColor) >= 0) {
			selectedColor = currentColor
		}

		Log.d("ColorPickerDialog", "颜色选择弹窗打开，当前颜色: $currentColor")

		(binding as DialogColorPickerBinding).ivClose.setOnClickListener(ColorPickerClickListener(this, 0))

		(binding as DialogColorPickerBinding).btnConfirm.setOnClickListener(ColorPickerClickListener(this, 1))
	}
}
