/*
 * Performs one of three dialog actions chosen by an integer code, usable wherever a no-argument
 * function is expected. Code 0 dismisses the VipCountdownDialog, and code 1 inflates the layer
 * view layout and returns a binding for it. Any other code shows the dialog's loadingDialog. The
 * return type is Any because branch 1 yields the binding while the other branches yield Unit, so
 * callers that need the binding must cast the result.
 */
package com.brarimex.lifescript.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.LayoutLayerViewBinding

/**
 * Holds the target dialog and the action code; the same instance can be invoked repeatedly, and
 * code 1 inflates a fresh view on every call.
 */
class LayerViewDialogAction(val dialog: VipCountdownDialog, val action: Int) : () -> Any {

    override fun invoke(): Any {
        when (action) {
            0 -> {
                dismissDialog()
                return Unit
            }
            1 -> {
                // Inflated with no parent, so layout params declared on the root are not applied;
                // the root must be a ConstraintLayout or the cast at the end throws
                // ClassCastException.
                val view = dialog.layoutInflater.inflate(R.layout.layout_layer_view, null, false)
                // 依次检查必需的子视图，记录第一个缺失的视图ID
                var id = R.id.card_inner_layer_view
                // Checks the listed children in a fixed order, reassigning id before each lookup,
                // so a missing view leaves id pointing at it when return@bind exits. Only ivClose
                // is passed to the binding, but every listed view must exist for the binding to be
                // built.
                run bind@{
                    if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@bind
                    id = R.id.card_layer_view
                    if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@bind
                    id = R.id.card_only
                    if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@bind
                    id = R.id.cl_price_container
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
                    id = R.id.cl_timer_button_container
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
                    id = R.id.cl_timer_container
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
                    id = R.id.iv_close
                    val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
                    id = R.id.iv_gift_box
                    if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@bind
                    id = R.id.iv_line
                    if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@bind
                    id = R.id.iv_only
                    if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@bind
                    id = R.id.tv_button_text
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_colon1
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_colon2
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_congrats_text
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_congrats_text_2
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_congrats_text_3
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_congrats_text_4
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_congrats_text_5
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_congrats_text_6
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_congrats_text_7
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_hours
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_minutes
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_only_text
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_restore_price_text
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_seconds
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.tv_vip_service
                    if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
                    id = R.id.view_gradient_bg
                    if (ViewBindings.findChildViewById<View>(view, id) == null) return@bind
                    id = R.id.view_inner_gradient_bg
                    if (ViewBindings.findChildViewById<View>(view, id) == null) return@bind
                    id = R.id.view_strike_line
                    if (ViewBindings.findChildViewById<View>(view, id) == null) return@bind
                    // Because run is inline, this return leaves invoke itself with the binding and
                    // skips the exception below.
                    return LayoutLayerViewBinding(view as ConstraintLayout, ivClose)
                }
                // Reached only when a view is missing; getResourceName yields the package:id/entry
                // form, for example ending in id/tv_hours if that view was absent, and the failure
                // is raised as a NullPointerException.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Any code besides 0 and 1, including negative ones, lands here.
                showLoadingDialog()
                return Unit
            }
        }
    }

    private fun dismissDialog() {
        dialog.dismiss()
    }

    /**
     * Shows the loadingDialog owned by the VipCountdownDialog rather than creating a new one.
     */
    private fun showLoadingDialog() {
        dialog.loadingDialog.show()
    }
}
