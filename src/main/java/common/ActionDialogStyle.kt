package common

/**
 * A one-argument callback that ignores its item: the slot a screen leaves unused (mode 4, the
 * task chat's discount card; mode 10, a tap on a row of the add-action list, whose add button does
 * the work).
 */
class ActionDialogStyle(val mode: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {}
}
