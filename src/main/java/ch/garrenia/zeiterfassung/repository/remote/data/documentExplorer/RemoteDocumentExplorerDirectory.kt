/*
 * One folder of the document explorer; a RemoteDirectory's path opens that folder through
 * loadDocumentExplorerDirectory.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.documentExplorer

import ch.garrenia.zeiterfassung.repository.remote.data.documents.RemoteDocument

data class RemoteDocumentExplorerDirectory(
    val directories: List<RemoteDirectory>,
    val files: List<RemoteDocument>
)

data class RemoteDirectory(
    val name: String,
    val path: String
)
