/*
 * Converts RemoteEnrollmentQuestion to and from JSON objects with Moshi. fromJson matches each key
 * against the names in options, passes each value to a per-type adapter and skips unknown keys. A
 * bit mask records which optional keys appeared, and that mask decides whether the constructor is
 * called directly or through the reflective defaults constructor. toJson writes all five keys in a
 * fixed order.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.enrollments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteEnrollmentQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteEnrollmentQuestion>() {
  /**
   * The order of these names fixes the indexes that selectName returns, so it must match the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title",
      "description", "options")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Nothing checks this result for null, so an explicit JSON null for description is kept rather
   * than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "options")

  @Volatile
  private var constructorRef: Constructor<RemoteEnrollmentQuestion>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RemoteEnrollmentQuestion").append(')') }

  override fun fromJson(reader: JsonReader): RemoteEnrollmentQuestion {
    var id: Long? = null
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var options: List<String>? = null
    // Starts with every bit set. Bits 3 (0x8) and 4 (0x10), the constructor positions of
    // description and options, are cleared when those keys are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // The required fields throw at once on an explicit JSON null, before the missing-key
        // checks that run after the loop.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          options = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so this holds only when both optional keys were
    // present. For example, description alone leaves 0xfffffff7 and takes the reflective branch.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RemoteEnrollmentQuestion(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: RemoteEnrollmentQuestion::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Each bit still set in mask0 makes this constructor use that parameter's default of null.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          description,
          options,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is emitted, with null optionals written through the nullable adapters. A null object
   * throws instead.
   */
  override fun toJson(writer: JsonWriter, value_: RemoteEnrollmentQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("options")
    nullableListOfStringAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
