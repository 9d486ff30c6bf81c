/*
 * Lets Room store SerieCategory as its constant name; reading back an unknown name throws
 * IllegalArgumentException from valueOf.
 */
package com.application.pokecardex.database

import androidx.room.TypeConverter
import com.application.pokecardex.database.entity.SerieCategory

class SerieConverter {

    @TypeConverter
    fun categoryToName(category: SerieCategory): String = category.name

    @TypeConverter
    fun categoryFromName(value: String): SerieCategory = SerieCategory.valueOf(value)
}
