package ch.garrenia.zeiterfassung.data

import ch.garrenia.zeiterfassung.helper.FilesizeHelper

/**
 * url is where the file is downloaded from; mimeType is asked for and given to the viewer app.
 */
data class Document(
    val fileName: String,
    val fileSize: Long,
    val description: String?,
    val url: String,
    val mimeType: String
) {
    fun getReadableFileSize(): String = FilesizeHelper.createDecimalFileSize(fileSize)
}
