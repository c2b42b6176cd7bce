package ch.garrenia.zeiterfassung.extensions

// 0 maps to false, 1 to true; any other value is resolved by the default function
fun Int.toBoolean(default: (Int) -> Boolean = { false }): Boolean {
    return when (this) {
        0 -> false
        1 -> true
        else -> default(this)
    }
}
/**
 * Null and any value other than 0 or 1 go to default, which returns null unless overridden.
 */
fun Int?.toBoolean(default: (Int?) -> Boolean? = { null }): Boolean? {
    return when (this) {
        0 -> false
        1 -> true
        else -> default(this)
    }

}

fun Int.addFlag(flag: Int): Int {
    return this or flag
}

fun Long.addFlag(flag: Long): Long {
    return this or flag
}


/**
 * Clears only the given bits, e.g. 6 (0b110) minus flag 4 gives 2.
 */
fun Int.removeFlag(flag: Int): Int {
    return this and flag.inv()
}
fun Long.removeFlag(flag: Long): Long {
    return this and flag.inv()
}
