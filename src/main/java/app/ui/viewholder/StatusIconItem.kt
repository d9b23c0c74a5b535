package app.ui.viewholder

/**
 * Two items are equal only when both icon and name match.
 */
data class StatusIconItem(
    val iconResId: Int,  // drawable 资源ID
    val name: String     // 名称
)
