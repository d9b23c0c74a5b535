/*
 * A bottom sheet for adding a stage, with two text fields that share one 20-character budget and a
 * swatch that shows the chosen color. onCreated wires text watchers, click listeners and a dismiss
 * handler. Each is built from this dialog and an integer that picks its role. The shared state is
 * selectedColor, read by applySelectedColor. The methods here cast binding to
 * DialogAddStageBinding, so they only work after getViewBinding has inflated that layout.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.viewbinding.ViewBinding
import com.brarimex.lifescript.databinding.DialogAddStageBinding

/**
 * 新增阶段弹窗
 * 提供阶段前缀、描述输入以及颜色选择功能
 */
class AddStageDialog(
    context: Context,
    val parentDialog: ProgressDetailDialog,
    val targetId: Long,
    val stageIndex: Int,
    val onConfirm: (prefix: String, desc: String, color: String) -> Unit
) : BottomDialog<ViewBinding>(context) {

    // ---------------- 新增阶段弹窗相关 ----------------
    var hasChanged = false
    /**
     * applySelectedColor falls back to this same value when the string cannot be parsed.
     */
    var selectedColor = "#FFB070" // 默认颜色（橙色）
    // 可选的12种颜色
    val colorPalette = listOf(
        "#F6ACB9", "#DFC9F5", "#FDCF4F", "#E9C7C6",
        "#BDCDFF", "#FFCC92", "#FFB070", "#A1B1EB",
        "#F9BFB3", "#B3E4DE", "#D0E4AA", "#00CA98"
    )

    /**
     * binding is typed as ViewBinding, which is why every method here casts it to
     * DialogAddStageBinding.
     */
    override fun getViewBinding(): ViewBinding = DialogAddStageBinding.inflate(layoutInflater)

    override fun onCreated() {
        bindDismissOnTouch()
        // Sets the counter before any typing, so it shows a value from the start.
        updateCharCount()
        val b = binding as DialogAddStageBinding
        b.etStagePrefix.addTextChangedListener(CharCountWatcher(this, 0))
        b.etStageDesc.addTextChangedListener(CharCountWatcher(this, 1))
        applySelectedColor()
        b.clColorContainer.setOnClickListener(AddStageClickListener(this, 0))
        b.ivClose.setOnClickListener(AddStageClickListener(this, 1))
        b.btnConfirm.setOnClickListener(AddStageClickListener(this, 2))
        setOnDismissListener(DismissHandler(this, 0))
    }

    fun updateCharCount() {
        val b = binding as DialogAddStageBinding
        // Both fields count together. For example, a 3-character prefix and an 18-character
        // description give "21/20" in red.
        val len = (b.etStagePrefix.text?.length ?: 0) + (b.etStageDesc.text?.length ?: 0)
        b.tvCharCount.text = "$len/20"
        if (len > 20) {
            b.tvCharCount.setTextColor(0xFFFF0000.toInt())
        } else {
            b.tvCharCount.setTextColor(Color.parseColor("#808080"))
        }
    }

    fun trimInputToLimit(dialog: AddStageDialog) {
        val b = dialog.binding as DialogAddStageBinding
        val prefix = b.etStagePrefix.text?.toString().orEmpty()
        val desc = b.etStageDesc.text?.toString().orEmpty()
        val total = prefix.length + desc.length
        if (total <= 20) return
        val excess = total - 20
        // The text is cut from the end of the focused description, or from the prefix otherwise.
        // For example, with a prefix of 8 and a focused description of 15, the excess is 3 and the
        // description drops to 12 characters.
        val target = if (b.etStageDesc.isFocused) b.etStageDesc else b.etStagePrefix
        val oldText = target.text?.toString().orEmpty()
        if (oldText.isNotEmpty() && excess > 0) {
            val newText = oldText.dropLast(excess)
            target.setText(newText)
            // setText moves the cursor, so it is put back at the end of the shortened text.
            target.setSelection(newText.length)
        }
    }

    fun applySelectedColor() {
        val colorInt = try {
            Color.parseColor(selectedColor)
        } catch (e: IllegalArgumentException) {
            Color.parseColor("#FFB070")
        }
        val bg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(colorInt)
            // A 10dp corner is turned into pixels using the screen density.
            cornerRadius = 10f * context.resources.displayMetrics.density
        }
        (binding as DialogAddStageBinding).vCurrentColor.background = bg
    }
}
