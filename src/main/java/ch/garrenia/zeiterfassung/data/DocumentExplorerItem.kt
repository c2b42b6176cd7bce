package ch.garrenia.zeiterfassung.data

/**
 * A row of the document explorer: a sub-folder or a file. name is what the search filters by.
 */
sealed class DocumentExplorerItem(val name: String) {

    class Directory(name: String, val path: String) : DocumentExplorerItem(name)

    class File(val document: Document) : DocumentExplorerItem(document.fileName)
}
