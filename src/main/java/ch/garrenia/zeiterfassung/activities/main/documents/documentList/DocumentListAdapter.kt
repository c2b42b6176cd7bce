/*
 * Feeds an expandable list that has one group per DocumentCategory and one child per Document in
 * that category's files list. Groups and children are inflated from two different layouts. Because
 * the list may hand back a recycled view of either type, each view method reuses the recycled view
 * only when it contains the id that its own layout carries. Tapping a child row passes that row's
 * Document to the DocumentClickListener. Ids are plain positions, and hasStableIds reports false.
 */
package ch.garrenia.zeiterfassung.activities.main.documents.documentList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.data.Document
import ch.garrenia.zeiterfassung.data.DocumentCategory

class DocumentListAdapter(
    private val documentCategoryList: List<DocumentCategory>,
    private val documentClickListener: DocumentClickListener
) : BaseExpandableListAdapter() {


    override fun getChild(groupPosition: Int, childPosition: Int): Document {
        // Both positions index the lists directly, so a position outside a category or the
        // category list throws instead of returning null.
        return documentCategoryList[groupPosition].files[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The child index is unique only within its group, which the list accepts because
        // hasStableIds is false.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val file = getChild(groupPosition, childPosition)

        var view = convertView

        // Only reuse the recycled view if it is a file element layout
        if (view == null ||
            convertView !is ViewGroup ||
            view.findViewById<View>(R.id.document_list_element_file_name) == null
        ) {
            // With attachToRoot set to false, the parent's layout params apply to the new view,
            // but the list itself does the attaching.
            view = LayoutInflater.from(parent?.context).inflate(
                R.layout.element_document_list_file,
                parent,
                false
            )
        }

        // The click listener is set on every bind and replaces the one left by the row's previous
        // Document, so a recycled row never reports a stale file.
        view?.setOnClickListener {
            documentClickListener.onDocumentClicked(file)
        }

        view!!.findViewById<TextView>(R.id.document_list_element_file_name).text = file.fileName
        view.findViewById<TextView>(R.id.document_list_element_file_size).text =
            file.getReadableFileSize()

        val descriptionField =
            view.findViewById<TextView>(R.id.document_list_element_file_description)
        val description = file.description
        // A null or empty description hides the field with GONE, which removes its space. Both
        // branches set visibility because a recycled row may still have the other state.
        if (!description.isNullOrEmpty()) {
            descriptionField.text = description
            descriptionField.visibility = View.VISIBLE
        } else {
            descriptionField.visibility = View.GONE
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A category with an empty files list shows as a group with no children.
        return documentCategoryList[groupPosition].files.size
    }

    override fun getGroup(groupPosition: Int): DocumentCategory {
        return documentCategoryList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return documentCategoryList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val category = getGroup(groupPosition)

        var view = convertView

        // Only reuse the recycled view if it is a category element layout
        if (view == null ||
            convertView !is ViewGroup ||
            view.findViewById<View>(R.id.document_list_element_category_name) == null
        ) {
            // This mirrors the child inflation but uses the category layout, keeping the two view
            // types apart.
            view = LayoutInflater.from(parent?.context).inflate(
                R.layout.element_document_list_category,
                parent,
                false
            )
        }
        view!!.findViewById<TextView>(R.id.document_list_element_category_name).text =
            category.categoryName
        return view
    }

    override fun hasStableIds(): Boolean {
        // Because the ids are positions, they change whenever the category list is reordered, so
        // they cannot be declared stable.
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Returning true lets the list treat every child row as selectable.
        return true
    }
}
