package app.ui.viewholder

import com.brarimex.lifescript.R

/**
 * 状态选项数据类
 */
data class StatusItem(
    val id: Int,
    val name: String,
    val iconRes: Int,
    val iconSelectedRes: Int,
    var isSelected: Boolean = false,
    var groupColorRes: Int = R.color.theme_green
)
