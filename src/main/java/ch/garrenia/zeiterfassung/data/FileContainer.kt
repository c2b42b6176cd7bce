/*
 * Pairs a java.io.File with its MIME type string.
 */
package ch.garrenia.zeiterfassung.data

import java.io.File

data class FileContainer(val file: File, val mimeType: String)
