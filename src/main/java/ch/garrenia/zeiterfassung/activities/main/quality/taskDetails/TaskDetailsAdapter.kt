/*
 * Renders a mixed list of title rows, rated detail rows and unrateable rows, the latter two with a
 * switch and a comment field. getItemViewType maps each entry's class to a type code,
 * onCreateViewHolder picks the matching holder and layout, and onBindViewHolder delegates to that
 * holder's bind, which checks the entry's class again. Switch and comment edits are written
 * straight into the bound element objects, so the caller reads the results from the same list it
 * passed in. Only switch changes on unrateable rows are also reported through
 * unrateableSwitchCallback.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.taskDetails

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.R

import java.util.Calendar

class TaskDetailsAdapter(private val detailsList: List<Any>, private val unrateableSwitchCallback: (Boolean) -> Unit) :
    RecyclerView.Adapter<TaskDetailsAdapter.BaseViewHolder>() {
    /**
     * Type codes shared by getItemViewType and onCreateViewHolder; unrateable and detail rows use
     * the same layout but different holders.
     */
    companion object {
        private const val unrateableType = 0
        private const val titleType = 1
        private const val detailsType = 2
    }

    /**
     * Lets onBindViewHolder bind any row without knowing its type; each subclass reads its own
     * entry by position.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int)
    }

    inner class UnrateableViewHolder(view: View) : BaseViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.task_details_element_detail_name)
        private val switch: SwitchCompat = view.findViewById(R.id.task_details_element_switch)
        private val commentLayout: ViewGroup = view.findViewById(R.id.task_details_element_comment_layout)
        private val commentEditText: EditText = view.findViewById(R.id.task_details_element_comment_edit_text)

        /**
         * Replaced on every bind; the listeners set up in init act on whichever element is bound
         * at the time.
         */
        private lateinit var detail: UnrateableElement

        init {
            switch.setOnCheckedChangeListener { _, isChecked ->
                // bind setting the switch to the stored rating is no change by the user
                if (isChecked == detail.rating) return@setOnCheckedChangeListener
                // Here a checked switch marks the item, so the comment field is shown and editable
                // only while checked, the reverse of DetailsViewHolder.
                detail.rating = isChecked
                detail.updatedAt = Calendar.getInstance()
                // Set only on a real user toggle, never by bind.
                detail.userInteracted = true
                unrateableSwitchCallback(isChecked)
                commentLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
                commentEditText.isEnabled = isChecked
            }

            // Also runs when bind calls setText, which just writes the bound element's own comment
            // back to it.
            commentEditText.doAfterTextChanged {
                detail.comment = it.toString()
            }
        }

        override fun bind(position: Int) {
            val detail = detailsList[position]

            if (detail is UnrateableElement) {
                // Must come before the switch and text are set, because those setters fire the
                // listeners, which would otherwise write into the previously bound element.
                this.detail = detail
                name.text = detail.description
                switch.isChecked = detail.rating
                commentLayout.visibility = if (detail.rating) View.VISIBLE else View.GONE
                commentEditText.isEnabled = detail.rating
                commentEditText.setText(SpannableStringBuilder(detail.comment))
            } else {
                throw IllegalStateException(
                    "Detail element is not of correct type. ${detail::class.qualifiedName} instead of ${UnrateableElement::class.qualifiedName}"
                )
            }
        }
    }

    inner class TitleViewHolder(view: View) : BaseViewHolder(view) {
        private val textView = view.findViewById<TextView>(R.id.task_details_element_title_text_view)

        override fun bind(position: Int) {
            val detail = detailsList[position]

            if (detail is TitleElement) {
                textView.text = detail.title
            } else {
                throw IllegalStateException(
                    "Detail element is not of correct type. ${detail::class.qualifiedName} instead of ${TitleElement::class.qualifiedName}"
                )
            }
        }
    }

    /**
     * For rated details a checked switch is the positive rating: the comment field shows only when
     * unchecked, and editing also needs the element to be active.
     */
    inner class DetailsViewHolder(view: View) : BaseViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.task_details_element_detail_name)
        private val switch: SwitchCompat = view.findViewById(R.id.task_details_element_switch)
        private val commentLayout: ViewGroup = view.findViewById(R.id.task_details_element_comment_layout)
        private val commentEditText: EditText = view.findViewById(R.id.task_details_element_comment_edit_text)

        private lateinit var detail: DetailElement

        init {
            switch.setOnCheckedChangeListener { _, isChecked ->
                // bind setting the switch to the stored rating is no change by the user
                if (isChecked == detail.rating) return@setOnCheckedChangeListener
                detail.rating = isChecked
                detail.updatedAt = Calendar.getInstance()
                commentLayout.visibility = if (isChecked) View.GONE else View.VISIBLE
                // Example: an inactive element switched off shows its comment field but keeps it
                // disabled, since isActive is false.
                commentEditText.isEnabled = detail.isActive && !isChecked
            }

            commentEditText.doAfterTextChanged {
                detail.comment = it.toString()
            }
        }

        override fun bind(position: Int) {
            val detail = detailsList[position]

            if (detail is DetailElement) {
                this.detail = detail
                // A null name shows as an empty label instead of keeping the previous row's text.
                name.text = detail.name ?: ""
                switch.isChecked = detail.rating
                // Inactive elements get a disabled switch, so the user cannot change their rating.
                switch.isEnabled = detail.isActive
                commentLayout.visibility = if (detail.rating) View.GONE else View.VISIBLE
                commentEditText.isEnabled = detail.isActive && !detail.rating
                commentEditText.setText(SpannableStringBuilder(detail.comment))
            } else {
                throw IllegalStateException(
                    "Detail element is not of correct type. ${detail::class.qualifiedName} instead of ${DetailElement::class.qualifiedName}"
                )
            }
        }
    }

    /**
     * An entry of any other class fails here, before a holder is created for it.
     */
    override fun getItemViewType(position: Int) = when (val el = detailsList[position]) {
        is UnrateableElement -> unrateableType
        is TitleElement -> titleType
        is DetailElement -> detailsType
        else -> throw IllegalStateException("Detail element is of an unexpected type. ${el::class.qualifiedName}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Unrateable and detail rows inflate the same layout and differ only in how their
            // holders treat the switch.
            unrateableType -> UnrateableViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.element_task_details, parent, false)
            )
            titleType -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.element_task_details_title, parent, false)
            )
            detailsType -> DetailsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.element_task_details, parent, false)
            )
            else -> {
                throw IllegalStateException("Unknown view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = detailsList.size
}
