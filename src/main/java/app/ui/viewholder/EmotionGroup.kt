/*
 * Groups titled status items with an Int color value.
 */
package app.ui.viewholder

data class EmotionGroup(
    val title: String,
    val items: List<StatusItem>,
    val colorRes: Int
)
