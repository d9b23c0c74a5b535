package com.brarimex.lifescript.ui.activity

import android.content.Intent
import com.brarimex.lifescript.ui.dialog.SelectTargetDialog
import com.brarimex.lifescript.ui.dialog.TargetCandidateDialog
import com.brarimex.lifescript.ui.dialog.TargetListDialog

/**
 * Item-click lambdas of the adapters that AdapterClickCallback builds (the screens' own lazy
 * adapters do the same). kind picks the branch, and owner must be the type that branch casts to.
 */
internal class ItemClickCallback(
    val owner: Any, val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        when (kind) {
            // The tapped image opens full screen.
            1 -> {
                val activity = owner as GrowthLensDetailActivity
                activity.startActivity(Intent(activity, ImagePreviewActivity::class.java).putExtra("image_url", item as String))
            }
            // The picked item goes to the dialog's onPick; this dialog stays open.
            13 -> (owner as TargetCandidateDialog).onPick.invoke(item)
            14 -> ((owner as TargetListDialog).onPick as (Any?) -> Unit).invoke(item)
            // 12 and 15: the pick goes to onPick and closes the dialog.
            else -> {
                val dialog = owner as SelectTargetDialog
                (dialog.onPick as (Any?) -> Unit).invoke(item)
                dialog.dismiss()
            }
        }
    }
}
