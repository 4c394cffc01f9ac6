/*
 * Room type converters that turn ArrayList<String> and ArrayList<Long> columns into JSON text and
 * back, all through one Gson instance.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores the contacts database's list columns as JSON text. */
class Converters {
    private val gson = Gson()
    /**
     * The TypeTokens keep the element type, which erasure would lose. Gson builds an ArrayList for
     * a List type, and the return types rely on that.
     */
    private val stringType = object : TypeToken<List<String>>() {}.type
    private val longType = object : TypeToken<List<Long>>() {}.type

    @TypeConverter
    fun jsonToStringList(value: String): ArrayList<String> = gson.fromJson(value, stringType)

    @TypeConverter
    fun stringListToJson(list: ArrayList<String>): String = gson.toJson(list)

    @TypeConverter
    fun jsonToLongList(value: String): ArrayList<Long> = gson.fromJson(value, longType)

    @TypeConverter
    fun longListToJson(list: ArrayList<Long>): String = gson.toJson(list)
}
