/*
 * Converts a JSON user object to and from RemoteUser with Moshi, matching keys by their position
 * in a fixed name table and writing them back in the same order. fromJson gathers each value into
 * a nullable local and rejects a JSON null for a non-nullable property, then builds the object
 * after the closing brace. Six optional properties record their presence in a bitmask. When all
 * six were seen, the primary constructor is called; otherwise a reflective defaults constructor,
 * looked up once and cached, fills in the absent ones.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [RemoteUser].
 */
class RemoteUserJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteUser>() {
    /**
     * Each index here is the contract with the when branches in fromJson, because selectName
     * returns the position, so inserting or reordering a key shifts every branch after it.
     */
    private val options = JsonReader.Options.of(
        "id",
        "number",
        "name",
        "firstname",
        "username",
        "email",
        "mobile_phone_number",
        "phone_number",
        "emergency_phone_number",
        "role",
        "quali_app",
        "time_app",
        "active",
        "login_disabled",
        "created_at",
        "updated_at",
    )

    /**
     * There is one delegate per value type; stringAdapter and intAdapter serve several properties
     * even though a single name is given here.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "number")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quali_app")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "active")

    /**
     * The lookup is cached lazily; volatile makes a stored constructor visible to other threads,
     * and a race between threads at most repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteUser>? = null

    override fun fromJson(reader: JsonReader): RemoteUser {
        // Each cleared bit marks a property with a default value that was present in the JSON.
        var mask0 = -1
        // Locals start null, so after the loop a null non-optional local means its key never
        // appeared.
        var remoteId: Long? = null
        var number: String? = null
        var name: String? = null
        var firstname: String? = null
        var username: String? = null
        var email: String? = null
        var mobilePhoneNumber: String? = null
        var phoneNumber: String? = null
        var emergencyPhoneNumber: String? = null
        var role: String? = null
        var qualiApp: Int? = null
        var timeApp: Int? = null
        var active: Int? = null
        var loginDisabled: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null reaches the elvis and throws unexpectedNull, while an absent key
                // leaves the local null and throws missingProperty after the loop.
                0 -> remoteId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> number = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> firstname = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstname", "firstname", reader)
                4 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                // Clearing bit 5 (0x20) marks email as present; the bit number equals the
                // parameter index in the defaults constructor, so qualiApp at index 10 uses 0x400.
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    mobilePhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    emergencyPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> role = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("role", "role", reader)
                10 -> {
                    qualiApp = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    timeApp = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                // active and login_disabled are non-nullable ints with no mask bit, so each must
                // be present and non-null or fromJson throws.
                12 -> active = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("active", "active", reader)
                13 -> loginDisabled = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("login_disabled", "login_disabled", reader)
                // created_at and updated_at clear no bit, so an absent value is passed on as null
                // rather than replaced by a default.
                14 -> createdAt = nullableStringAdapter.fromJson(reader)
                15 -> updatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing-property errors are raised only after the whole object has been consumed.
        reader.endObject()
        // All properties with defaults were present: the primary constructor can be used directly.
        if (mask0 == -3553) {
            // The constant is -1 with 0x20, 0x40, 0x80, 0x100, 0x400 and 0x800 cleared; those sum
            // to 0xDE0 = 3552, giving -1 - 3552 = -3553. If email is absent, bit 0x20 stays set,
            // mask0 is -3521 and the reflective path below is taken.
            return RemoteUser(
                id = remoteId ?: throw Util.missingProperty("id", "id", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                firstname = firstname ?: throw Util.missingProperty("firstname", "firstname", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader),
                email = email,
                mobile_phone_number = mobilePhoneNumber,
                phone_number = phoneNumber,
                emergency_phone_number = emergencyPhoneNumber,
                role = role ?: throw Util.missingProperty("role", "role", reader),
                quali_app = qualiApp,
                time_app = timeApp,
                active = active ?: throw Util.missingProperty("active", "active", reader),
                login_disabled = loginDisabled
                    ?: throw Util.missingProperty("login_disabled", "login_disabled", reader),
                created_at = createdAt,
                updated_at = updatedAt,
            )
        }
        // Otherwise use the synthetic defaults constructor so missing properties get their defaults.
        val localConstructor: Constructor<RemoteUser> = this.constructorRef
            ?: RemoteUser::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The arguments mirror the lookup above: the sixteen properties, then mask0, whose set
        // bits tell the constructor which defaults to apply, then null for the marker parameter.
        // The non-null checks repeat here because the locals are still nullable types.
        return localConstructor.newInstance(
            remoteId ?: throw Util.missingProperty("id", "id", reader),
            number ?: throw Util.missingProperty("number", "number", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            firstname ?: throw Util.missingProperty("firstname", "firstname", reader),
            username ?: throw Util.missingProperty("username", "username", reader),
            email,
            mobilePhoneNumber,
            phoneNumber,
            emergencyPhoneNumber,
            role ?: throw Util.missingProperty("role", "role", reader),
            qualiApp,
            timeApp,
            active ?: throw Util.missingProperty("active", "active", reader),
            loginDisabled ?: throw Util.missingProperty("login_disabled", "login_disabled", reader),
            createdAt,
            updatedAt,
            mask0,
            null,
        )
    }

    /**
     * Null is refused rather than written; callers that need null support wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RemoteUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and spelling as the options table, so output read
        // back by fromJson hits each branch and clears every mask bit.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstname)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("email")
        // The nullable delegates accept a null property and emit it as JSON null, subject to the
        // writer's null handling.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("mobile_phone_number")
        nullableStringAdapter.toJson(writer, value_.mobile_phone_number)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phone_number)
        writer.name("emergency_phone_number")
        nullableStringAdapter.toJson(writer, value_.emergency_phone_number)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("quali_app")
        nullableIntAdapter.toJson(writer, value_.quali_app)
        writer.name("time_app")
        nullableIntAdapter.toJson(writer, value_.time_app)
        writer.name("active")
        intAdapter.toJson(writer, value_.active)
        writer.name("login_disabled")
        intAdapter.toJson(writer, value_.login_disabled)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.endObject()
    }

    /**
     * The capacity of 32 is exactly the length of "GeneratedJsonAdapter(RemoteUser)": 21
     * characters, plus 10, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RemoteUser").append(')')
    }
}
