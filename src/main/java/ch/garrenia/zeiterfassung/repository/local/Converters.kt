/*
 * Converts column values for Room: a Calendar to and from its epoch milliseconds, and a
 * QualityTask list to and from JSON text. The Moshi builder adds this instance, so the annotated
 * Calendar pair also serves as a Moshi adapter. Calendars inside tasks therefore take the same
 * millisecond form in the JSON.
 */
package ch.garrenia.zeiterfassung.repository.local

import androidx.room.TypeConverter
import ch.garrenia.zeiterfassung.data.QualityTask
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Calendar

/**
 * A Calendar is stored as its milliseconds, a task list as JSON (its Calendars as milliseconds too).
 */
class Converters {
    private val tasksAdapter = Moshi.Builder().add(this).add(KotlinJsonAdapterFactory()).build()
        .adapter<List<QualityTask>>(Types.newParameterizedType(List::class.java, QualityTask::class.java))

    @TypeConverter
    @ToJson
    fun fromCalendar(calendar: Calendar?): Long? = calendar?.timeInMillis

    @TypeConverter
    @FromJson
    fun toCalendar(millis: Long?): Calendar? = millis?.let { Calendar.getInstance().apply { timeInMillis = it } }

    @TypeConverter
    fun fromTasks(tasks: List<QualityTask>): String = tasksAdapter.toJson(tasks)

    /**
     * A stored JSON null makes fromJson return null, and the !! then throws.
     */
    @TypeConverter
    fun toTasks(json: String): List<QualityTask> = tasksAdapter.fromJson(json)!!
}
