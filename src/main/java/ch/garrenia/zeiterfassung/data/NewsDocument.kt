package ch.garrenia.zeiterfassung.data

/**
 * url is where the file is downloaded from; mimeType is asked for and given to the viewer app.
 */
data class NewsDocument(
    val fileName: String,
    val fileSize: Long,
    val description: String?,
    val url: String,
    val mimeType: String
)
