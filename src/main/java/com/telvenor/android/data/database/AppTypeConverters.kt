package com.telvenor.android.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps a list of strings in one TEXT column as a JSON array. A null list is stored as SQL NULL
 * and read back as null.
 */
class AppTypeConverters {

    @TypeConverter
    fun fromList(list: List<String>?): String? {
        return if (list == null) null else Gson().toJson(list)
    }

    @TypeConverter
    fun toStringList(value: String?): List<String>? {
        return if (value == null) null else Gson().fromJson(value, object : TypeToken<List<String>>() {}.type)
    }
}
