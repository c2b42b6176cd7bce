/*
 * Converts RemoteClientConfig to and from JSON objects with Moshi, using one String adapter for
 * all five fields. fromJson matches each key by its index in options, skips unknown keys and
 * rejects an explicit null for any field at once. After the object closes, any key that never
 * appeared raises a missing-property error, so all five keys are required. toJson writes the same
 * five keys in the same fixed order.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteClientConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteClientConfig>() {
  /**
   * The indexes of these names are the cases of the when in fromJson, so adding or reordering
   * names means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("env", "client_id", "client_secret",
      "theme", "modules")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "env")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RemoteClientConfig").append(')') }

  override fun fromJson(reader: JsonReader): RemoteClientConfig {
    var env: String? = null
    var client_id: String? = null
    var client_secret: String? = null
    var theme: String? = null
    var modules: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options. That branch skips both the key and its
      // value, so extra server fields are ignored.
      when (reader.selectName(this.options)) {
        0 -> env = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("env", "env",
            reader)
        1 -> client_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_id", "client_id", reader)
        2 -> client_secret = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_secret", "client_secret", reader)
        3 -> theme = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("theme", "theme", reader)
        4 -> modules = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("modules", "modules", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a field whose key was absent is still null here, because an explicit null already threw
    // inside the loop.
    return RemoteClientConfig(
        env = env ?: throw Util.missingProperty("env", "env", reader),
        client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
        client_secret = client_secret ?: throw Util.missingProperty("client_secret",
            "client_secret", reader),
        theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
        modules = modules ?: throw Util.missingProperty("modules", "modules", reader)
    )
  }

  /**
   * A null object throws rather than writing JSON null. Every field is non-null, so each key
   * always gets a string value.
   */
  override fun toJson(writer: JsonWriter, value_: RemoteClientConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("env")
    stringAdapter.toJson(writer, value_.env)
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.client_id)
    writer.name("client_secret")
    stringAdapter.toJson(writer, value_.client_secret)
    writer.name("theme")
    stringAdapter.toJson(writer, value_.theme)
    writer.name("modules")
    stringAdapter.toJson(writer, value_.modules)
    writer.endObject()
  }
}
