/*
 * One dialog class serves three layouts, and the constructor that runs picks which one by setting
 * type and storing its two arguments in the untyped params and callbacks fields. The overrides
 * gravity, widthRatio, heightRatio and getViewBinding each branch on type to size and inflate the
 * matching layout. onCreated then casts getBinding() and both fields back to the types that
 * constructor stored and wires the views. The casts are unchecked, so a new mode needs a branch in
 * every when block and a matching cast in onCreated.
 */
package com.brarimex.lifescript.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.lifescript.databinding.DialogEditTaskBinding
import com.brarimex.lifescript.databinding.DialogLogoutBinding
import com.brarimex.lifescript.databinding.DialogPermissionRationaleBinding
import com.brarimex.lifescript.ui.fragment.TaskActionCallbacks
import com.brarimex.uikit.R as UikitR
import com.brarimex.uikit.base.BaseDialog

/**
 * 通用配置型 Dialog（Edit Task / Logout / Permission Rationale）
 */
@SuppressLint("SetTextI18n")
class ConfigurableDialog : BaseDialog<ViewBinding> {

    /**
     * Each constructor fixes the type, and onCreated casts params and callbacks back by it, so the
     * pairs must always match: logout holds two actions, permission rationale holds title
     * and content Strings, edit task holds the task and its TaskActionCallbacks.
     */
    private val type: Int
    val params: Any
    val callbacks: Any

    /** The edit-task confirm callback (task name, progress). */
    val secondary: TaskActionCallbacks
        get() = callbacks as TaskActionCallbacks

    /**
     * Mode codes are compared only inside this class, so they just need to be distinct.
     */
    private companion object {
        private const val TYPE_EDIT_TASK = 0
        private const val TYPE_LOGOUT = 1
        private const val TYPE_PERMISSION_RATIONALE = 2
    }

    /**
     * Logout mode runs onBind from the bind-now button and onExit from the exit button, and it is
     * built without a style argument.
     */
    constructor(
        context: Context,
        onBind: () -> Unit,
        onExit: () -> Unit
    ) : super(context) {
        type = TYPE_LOGOUT
        params = onBind
        callbacks = onExit
    }

    /**
     * Permission-rationale mode only shows both strings as text, with the title in params and the
     * content in callbacks.
     */
    constructor(
        context: Context,
        title: String,
        content: String
    ) : super(context) {
        type = TYPE_PERMISSION_RATIONALE
        params = title
        callbacks = content
    }

    /**
     * Edit-task mode is the only one built with BottomDialogStyle, which pairs with its bottom
     * gravity.
     */
    constructor(
        context: Context,
        task: UserGoalTaskResp,
        onClick: TaskActionCallbacks
    ) : super(context, UikitR.style.BottomDialogStyle) {
        type = TYPE_EDIT_TASK
        params = task
        callbacks = onClick
    }

    /**
     * Logout keeps the base gravity, and the rationale sits at the top, centered horizontally.
     */
    override fun gravity(): Int = when (type) {
        TYPE_EDIT_TASK -> Gravity.BOTTOM
        TYPE_PERMISSION_RATIONALE -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
        else -> super.gravity()
    }

    /**
     * Edit task returns a negative value instead of a fraction, while logout uses 0.8 and the
     * rationale 0.85.
     */
    override fun widthRatio(): Float = when (type) {
        TYPE_EDIT_TASK -> -1.0f
        TYPE_LOGOUT -> 0.8f
        else -> 0.85f
    }

    /**
     * Only edit task overrides the height, again with a negative value, and it differs from its
     * width value.
     */
    override fun heightRatio(): Float = when (type) {
        TYPE_EDIT_TASK -> -2.0f
        else -> super.heightRatio()
    }

    /**
     * The binding inflated here must match the cast in onCreated for the same type, and the
     * rationale layout is also the fallback for any other type value.
     */
    override fun getViewBinding(): ViewBinding = when (type) {
        TYPE_EDIT_TASK -> {
            val inflatedBinding = DialogEditTaskBinding.inflate(layoutInflater)
            val bindingHandle = inflatedBinding
            bindingHandle
        }
        TYPE_LOGOUT -> {
            val inflatedBinding = DialogLogoutBinding.inflate(layoutInflater)
            val bindingHandle = inflatedBinding
            bindingHandle
        }
        else -> {
            val inflatedBinding = DialogPermissionRationaleBinding.inflate(layoutInflater)
            val bindingHandle = inflatedBinding
            bindingHandle
        }
    }

    override fun onCreated() {
        when (type) {
            TYPE_PERMISSION_RATIONALE -> {
                val dialogBinding = getBinding() as DialogPermissionRationaleBinding
                dialogBinding.tvTitle.text = params as String
                dialogBinding.tvContent.text = callbacks as String
            }
            TYPE_LOGOUT -> {
                val dialogBinding = getBinding() as DialogLogoutBinding
                // dismiss is called before each callback, so whatever the callback opens comes
                // after this dialog has been asked to close.
                dialogBinding.tvBindNow.setOnClickListener {
                    dismiss()
                    (params as () -> Unit).invoke()
                }
                dialogBinding.tvExit.setOnClickListener {
                    dismiss()
                    (callbacks as () -> Unit).invoke()
                }
                dialogBinding.ivClose.setOnClickListener { dismiss() }
            }
            TYPE_EDIT_TASK -> {
                val dialogBinding = getBinding() as DialogEditTaskBinding
                val task = params as UserGoalTaskResp
                dialogBinding.tvTaskName.setText(task.taskName)
                // The listener is registered before the starting progress is assigned, so a change
                // notification from that assignment already reaches tvValue, shown as for example
                // 42%.
                dialogBinding.gskProgress.setOnProgressChangeListener { _, progress ->
                    dialogBinding.tvValue.text = "$progress%"
                }
                dialogBinding.gskProgress.progress = task.stageProgress.toInt()
                dialogBinding.ivClose.setOnClickListener { dismiss() }
                // Confirm reads the edited name and the current bar value, not the original task,
                // and it does not dismiss, so closing is left to the callback or the close icon.
                dialogBinding.tvConfirm.setOnClickListener {
                    val listener = callbacks as TaskActionCallbacks
                    val progress = dialogBinding.gskProgress.progress
                    val name = dialogBinding.tvTaskName.text.toString()
                    listener.invoke(name, progress)
                }
            }
        }
    }
}
