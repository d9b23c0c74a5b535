/*
 * Builds a bottom dialog in one of two layouts chosen by mode: mode 0 collects a description plus
 * an hours/minutes duration for a new action, and any other mode edits an existing UserAction. The
 * private constructor stores an untyped subject and callback whose meaning depends on mode, and
 * the public constructors fix that pairing, so the casts in onCreated, onSubmit and dismiss rely
 * on it. getViewBinding inflates and checks the layout, and onCreated fills it and attaches click
 * listeners that share the hours and minutes fields. The refresh methods copy those fields back
 * into the labels, and in the Action tab's add mode confirming creates the action through
 * ActionRepository on a coroutine.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.brarimex.data.network.repository.ActionRepository
import com.brarimex.data.network.request.CreateUserActionRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.UserAction
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.DialogAddActionWithTimeBinding
import com.brarimex.lifescript.databinding.DialogEditActionBinding
import com.brarimex.lifescript.app.AppComponent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Mode 0 adds an action with a time, any other mode edits an existing action. */
class ActionEditDialog private constructor(
    context: Context,
    val mode: Int,
    val subject: Any,
    val callback: Any
) : BottomDialog<ViewBinding>(context) {

    /**
     * Selected hours, shared with the click listeners; add mode starts at 0, and edit mode sets it
     * from actionCostTime in onCreated.
     */
    @JvmField
    var hours = 0
    /**
     * Selected minutes; the add-mode constructors preset 10, and edit mode takes actionCostTime %
     * 60.
     */
    @JvmField
    var minutes = 0

    /** Title and confirm label set by the Action tab's add dialog; null keeps the layout's text. */
    private var titleText: String? = null
    private var confirmLabel: String? = null

    /**
     * Edit mode: subject is the action to show and callback holds onConfirm, which dismiss does
     * not call.
     */
    constructor(context: Context, action: UserAction, onConfirm: (Any?, Any?) -> Unit) : this(context, 1, action, onConfirm)

    /**
     * Add mode: subject is onConfirm, read through onSubmit, and callback is onDismiss, which
     * dismiss calls after closing; the duration starts at 0 h 10 min.
     */
    constructor(context: Context, onConfirm: (String, Int, Int) -> Unit, onDismiss: () -> Unit) : this(context, 0, onConfirm, onDismiss) {
        minutes = 10
    }

    /**
     * Add mode as the Action tab opens it: confirming creates the action with actionPriority
     * sortIndex and hands its id to onConfirm; a failure shows in a snackbar over
     * snackbarContainer (the dialog has closed by then).
     */
    constructor(
        context: Context,
        title: String,
        actionType: Int,
        confirmText: String,
        sortIndex: Int,
        snackbarContainer: View?,
        onConfirm: (Int) -> Unit
    ) : this(context, 0, createAction(context, sortIndex, snackbarContainer, onConfirm), {}) {
        // The duration starts at 0 h 10 min here too; callback is an empty lambda, so dismissing
        // runs nothing extra.
        minutes = 10
        titleText = title
        confirmLabel = confirmText
    }

    /** Read by AddActionWithTimeClickListener on confirm: description, hours, minutes. */
    @Suppress("UNCHECKED_CAST")
    val onSubmit: (String, Int, Int) -> Unit
        get() = subject as (String, Int, Int) -> Unit

    companion object {
        /**
         * Builds the onSubmit lambda for the Action tab. Each call looks up ActionRepository
         * through the Hilt-generated application component, so the application context must
         * implement GeneratedComponentManagerHolder and yield an AppComponent, or the casts throw.
         * The request runs in a fresh Main scope that nothing here cancels, so it outlives the
         * dismissed dialog.
         */
        private fun createAction(
            context: Context,
            sortIndex: Int,
            snackbarContainer: View?,
            onConfirm: (Int) -> Unit
        ): (String, Int, Int) -> Unit = { name, hours, minutes ->
            val component = (context.applicationContext as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
            val repository = component.dataComponent.actionRepository.get() as ActionRepository
            CoroutineScope(Dispatchers.Main).launch {
                // The duration goes to the request in minutes: 1 h 30 min becomes 1 * 60 + 30 =
                // 90.
                val request = CreateUserActionRequest(name, hours * 60 + minutes, sortIndex)
                when (val result = repository.createAction(request)) {
                    is ApiResponse.Success -> onConfirm(result.data)
                    is ApiResponse.Error -> snackbarContainer?.let {
                        // An error with no message shows the fixed fallback text; with a null
                        // snackbarContainer an error passes silently, and Loading is ignored.
                        Snackbar.make(it, result.message ?: "保存失败", Snackbar.LENGTH_SHORT).show()
                    }
                    is ApiResponse.Loading -> {}
                }
            }
        }
    }

    /**
     * Both branches inflate without a parent and check each required child in turn, updating id
     * before each lookup. The first missing view leaves the run block early, and id then names
     * that view in the thrown NullPointerException. Some views are only checked for presence and
     * not handed to the binding constructor, so removing them from a layout still fails here.
     */
    override fun getViewBinding(): ViewBinding {
        when (mode) {
            0 -> {
                val root = layoutInflater.inflate(R.layout.dialog_add_action_with_time, null, false)
                var id = R.id.btn_confirm
                run {
                    val btnConfirm = ViewBindings.findChildViewById<AppCompatButton>(root, id) ?: return@run
                    id = R.id.cl_action_input
                    ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
                    id = R.id.cl_container
                    ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
                    id = R.id.cl_hour_selector
                    val clHourSelector = ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
                    id = R.id.cl_minute_selector
                    val clMinuteSelector = ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
                    id = R.id.cl_time_selector
                    ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
                    id = R.id.et_action_desc
                    val etActionDesc = ViewBindings.findChildViewById<TextInputEditText>(root, id) ?: return@run
                    id = R.id.iv_close
                    val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@run
                    id = R.id.iv_hour_arrow
                    ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@run
                    id = R.id.iv_minute_arrow
                    ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@run
                    id = R.id.til_action_desc
                    ViewBindings.findChildViewById<TextInputLayout>(root, id) ?: return@run
                    id = R.id.tv_char_count
                    val tvCharCount = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    id = R.id.tv_hour_label
                    ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    id = R.id.tv_hour_value
                    val tvHourValue = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    id = R.id.tv_minute_label
                    ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    id = R.id.tv_minute_value
                    val tvMinuteValue = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    id = R.id.tv_title
                    ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    return DialogAddActionWithTimeBinding(
                        root as ConstraintLayout,
                        btnConfirm,
                        clHourSelector,
                        clMinuteSelector,
                        etActionDesc,
                        ivClose,
                        tvCharCount,
                        tvHourValue,
                        tvMinuteValue
                    )
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            }
            else -> {
                val root = layoutInflater.inflate(R.layout.dialog_edit_action, null, false)
                var id = R.id.btn_confirm
                run {
                    // In the edit layout btn_confirm is looked up as a text view, not a button.
                    val btnConfirm = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    id = R.id.cl_action_name
                    ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
                    id = R.id.et_action_name
                    val etActionName = ViewBindings.findChildViewById<AppCompatEditText>(root, id) ?: return@run
                    id = R.id.iv_close
                    val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@run
                    id = R.id.ll_time_picker
                    val llTimePicker = ViewBindings.findChildViewById<LinearLayoutCompat>(root, id) ?: return@run
                    id = R.id.tv_goal_name
                    val tvGoalName = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    id = R.id.tv_hours
                    val tvHours = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    id = R.id.tv_minutes
                    val tvMinutes = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    id = R.id.tv_title
                    ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
                    return DialogEditActionBinding(
                        root as ConstraintLayout,
                        btnConfirm,
                        etActionName,
                        ivClose,
                        llTimePicker,
                        tvGoalName,
                        tvHours,
                        tvMinutes
                    )
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            }
        }
    }

    /**
     * Mode 0 allows cancelling on a touch outside and wires close, hour, minute and confirm to
     * AddActionWithTimeClickListener codes 0 to 3. The edit branch wires close, time picker and
     * confirm to EditActionClickListener codes 0 to 2. The binding casts match the layout that
     * getViewBinding chose for the same mode.
     */
    override fun onCreated() {
        when (mode) {
            0 -> {
                setCanceledOnTouchOutside(true)
                bindDismissOnTouch()
                (binding as DialogAddActionWithTimeBinding).apply {
                    // tv_title is not part of the binding, so the title is set by looking the view
                    // up on root.
                    titleText?.let { root.findViewById<TextView>(R.id.tv_title).text = it }
                    confirmLabel?.let { btnConfirm.text = it }
                    ivClose.setOnClickListener(AddActionWithTimeClickListener(this@ActionEditDialog, 0))
                    clHourSelector.setOnClickListener(AddActionWithTimeClickListener(this@ActionEditDialog, 1))
                    clMinuteSelector.setOnClickListener(AddActionWithTimeClickListener(this@ActionEditDialog, 2))
                    btnConfirm.setOnClickListener(AddActionWithTimeClickListener(this@ActionEditDialog, 3))
                    // The counter follows the description (at most 20 characters on confirm).
                    etActionDesc.doAfterTextChanged { tvCharCount.text = "${it?.length ?: 0}/20" }
                }
                // Shows the starting duration, for example 0 and 10.
                refreshTimeLabels()
            }
            else -> {
                bindDismissOnTouch()
                val action = subject as UserAction
                (binding as DialogEditActionBinding).tvGoalName.text = action.userGoalName
                (binding as DialogEditActionBinding).etActionName.setText(action.actionName)
                // The stored duration is in minutes: actionCostTime 135 splits into hours 2 and
                // minutes 15.
                hours = action.actionCostTime / 60
                minutes = action.actionCostTime % 60
                refreshTimeFields()
                (binding as DialogEditActionBinding).ivClose.setOnClickListener(EditActionClickListener(this, 0))
                (binding as DialogEditActionBinding).llTimePicker.setOnClickListener(EditActionClickListener(this, 1))
                (binding as DialogEditActionBinding).btnConfirm.setOnClickListener(EditActionClickListener(this, 2))
            }
        }
    }

    override fun dismiss() {
        when (mode) {
            // The dialog closes before the onDismiss callback, or the empty lambda from the Action
            // tab constructor, runs.
            0 -> { super.dismiss(); (callback as () -> Unit)() }
            else -> super.dismiss()
        }
    }

    /**
     * Add layout only: minutes are zero-padded, so 5 shows as 05 while hours stay unpadded;
     * calling this in edit mode fails the cast.
     */
    fun refreshTimeLabels() {
        (binding as DialogAddActionWithTimeBinding).tvHourValue.text = hours.toString()
        (binding as DialogAddActionWithTimeBinding).tvMinuteValue.text = "%02d".format(minutes)
    }

    /**
     * Edit layout only: both values show unpadded, so 5 minutes shows as 5; calling this in add
     * mode fails the cast.
     */
    fun refreshTimeFields() {
        (binding as DialogEditActionBinding).tvHours.text = hours.toString()
        (binding as DialogEditActionBinding).tvMinutes.text = minutes.toString()
    }
}
