/*
 * Turns the three wheel indexes from a place picker into a space-separated province, city and
 * district label plus a district id, and stores both on the PlacePickerDialog. cities and
 * districts are indexed first by province and then by city, in step with area.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import com.brarimex.data.network.response.model.Area
import com.brarimex.data.network.response.model.City
import com.brarimex.data.network.response.model.District
import com.brarimex.data.network.response.model.Province
import picker.PlacePickerListener

/**
 * 地区选择监听器
 */
class PlacePickerCallback(
    val area: Area,
    val cities: List<List<City>>,
    val districts: List<List<List<District>>>,
    val result: PlacePickerDialog,
) : PlacePickerListener {

    override fun onPickerSelected(indexProvince: Int, indexCity: Int, indexDistrict: Int) {
        // An out-of-range index, or an area entry that is not a Province, throws here and is only
        // logged. defaultAddress and defaultAddressId then keep their previous values.
        try {
            val province = area[indexProvince].let { it as Province }
            val city = cities[indexProvince][indexCity]
            val district = districts[indexProvince][indexCity][indexDistrict]

            val location = "${province.name} ${city.name} ${district.name}"
            Log.v("PlacePickerDialog", "location=$location")

            // The two fields are set together, and only after all three lookups succeed.
            result.defaultAddress = location
            result.defaultAddressId = district.id
        } catch (e: Exception) {
            Log.e("PlacePickerDialog", "showPickerView(), e:${e.message}", e)
        }
    }
}
