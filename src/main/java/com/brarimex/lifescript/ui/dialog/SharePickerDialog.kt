/*
 * A bottom share sheet with two layouts, chosen by whether actions is set. With actions, it
 * inflates dialog_share and builds one tappable item per action, which passes that action's id to
 * onPick. Without actions, it uses the fixed picker layout, whose close button and three targets
 * get the aliased click listener with indices 0 to 3. getViewBinding reads actions, so the layout
 * depends on actions having been set before the binding is created. onCreated's casts must match
 * that choice.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.brarimex.lifescript.databinding.DialogShareBinding
import com.brarimex.lifescript.databinding.DialogSharePickerBinding
import com.brarimex.lifescript.ui.dialog.RatingSelectClickListener as SharePickClickListener
import com.brarimex.uikit.R
import com.brarimex.uikit.base.BaseDialog

class SharePickerDialog(
    context: Context,
    @JvmField val onPick: (Int) -> Unit
) : BaseDialog<ViewBinding>(context, R.style.BottomDialogStyle) {

    /**
     * The caller's share actions. When given, they are listed (dialog_share) instead of the fixed
     * choices, and a tap hands the action's id to onPick.
     */
    var actions: List<ShareAction>? = null

    constructor(context: Context, actions: List<ShareAction>, onPick: (Int) -> Unit) : this(context, onPick) {
        this.actions = actions
    }

    companion object {}

    override fun getViewBinding(): ViewBinding =
        if (actions != null) DialogShareBinding.inflate(layoutInflater) else DialogSharePickerBinding.inflate(layoutInflater)

    override fun widthRatio(): Float = -1.0f
    override fun heightRatio(): Float = -2.0f
    override fun gravity(): Int = android.view.Gravity.BOTTOM

    override fun onCreated() {
        setCanceledOnTouchOutside(true)
        // The early return skips the fixed-layout listeners. Casting to DialogShareBinding holds
        // only because getViewBinding used the same non-null test.
        actions?.let {
            showActions(binding as DialogShareBinding, it)
            return
        }
        val b = binding as DialogSharePickerBinding
        // The index given to each listener tells it which control was tapped: 0 close, 1 red book,
        // 2 album, 3 more.
        b.ivClose.setOnClickListener(SharePickClickListener(this, 0))
        b.llRedBook.setOnClickListener(SharePickClickListener(this, 1))
        b.llAlbum.setOnClickListener(SharePickClickListener(this, 2))
        b.llMore.setOnClickListener(SharePickClickListener(this, 3))
    }

    /**
     * One item per action, icon above title, sharing the row equally.
     */
    private fun showActions(b: DialogShareBinding, actions: List<ShareAction>) {
        actions.forEach { action ->
            val item = AppCompatTextView(context).apply {
                text = action.title
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, action.iconResId, 0, 0)
                setOnClickListener { onPick(action.id) }
            }
            // A width of 0 with weight 1 gives every item an equal share of the row, whatever its
            // text length.
            b.llShareItems.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
