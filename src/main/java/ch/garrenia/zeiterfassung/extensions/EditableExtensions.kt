package ch.garrenia.zeiterfassung.extensions

import android.text.Editable

/**
 * The text, or default when there is none.
 */
fun Editable?.toString(default: String): String = this?.toString() ?: default
