package com.brarimex.data.room.converter

import androidx.room.TypeConverter
import com.brarimex.data.ext.GSON_OBJECT
import com.google.gson.reflect.TypeToken

/**
 * Stores a string list as one JSON text column; NULL reads back as an empty list.
 */
class StringConverter {

    @TypeConverter
    fun list2String(list: List<String>?): String? = list?.let { GSON_OBJECT.toJson(it) }

    @TypeConverter
    fun string2List(json: String?): List<String> {
        if (json.isNullOrEmpty()) return emptyList()
        return GSON_OBJECT.fromJson(json, object : TypeToken<List<String>>() {}.type)
    }
}
