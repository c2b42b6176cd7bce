/*
 * Pairs a category name with the documents listed under it.
 */
package ch.garrenia.zeiterfassung.data

data class DocumentCategory(
    val categoryName: String,
    val files: List<Document>
)
