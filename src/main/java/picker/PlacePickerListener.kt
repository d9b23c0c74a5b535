/*
 * Callback that a place wheel picker invokes with its selected positions.
 */
package picker

/**
 * 省/市/区滚轮选中回调：三个下标分别对应省、市、区列表
 */
interface PlacePickerListener {
    fun onPickerSelected(indexProvince: Int, indexCity: Int, indexDistrict: Int)
}
