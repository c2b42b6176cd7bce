/*
 * Lets DocumentListAdapter report a tapped document to its host.
 */
package ch.garrenia.zeiterfassung.activities.main.documents.documentList

import ch.garrenia.zeiterfassung.data.Document

interface DocumentClickListener {
    fun onDocumentClicked(document: Document)
}
