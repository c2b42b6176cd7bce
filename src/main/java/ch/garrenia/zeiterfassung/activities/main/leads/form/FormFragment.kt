package ch.garrenia.zeiterfassung.activities.main.leads.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.PhotoFormFragment
import ch.garrenia.zeiterfassung.databinding.FragmentLeadsFormBinding

/**
 * A new lead: the company, its contact person and address, a message, whether the sales team
 * should help with the contact, and an optional photo by camera or picker. Once sent, the end
 * screen follows.
 */
class FormFragment : PhotoFormFragment() {

    private var binding: FragmentLeadsFormBinding? = null
    override val photoImageView get() = binding?.leadsFormPhotoImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLeadsFormBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            hideKeyboardViews.addAll(textFields().values)
            leadsFormAddPhotoButton.setOnClickListener { choosePhoto() }
            leadsFormSendButton.setOnClickListener { send() }
        }
    }

    override fun onDestroyView() {
        hideKeyboardViews.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * The text fields by the names the server knows them by.
     */
    private fun FragmentLeadsFormBinding.textFields() = mapOf(
        "company" to leadsFormCompanyTextInputEditText,
        "greeting" to leadsFormGreetingTextInputEditText,
        "first_name" to leadsFormFirstNameTextInputEditText,
        "last_name" to leadsFormLastNameTextInputEditText,
        "title" to leadsFormTitleTextInputEditText,
        "street" to leadsFormAddressStreetTextInputEditText,
        "town" to leadsFormAddressTownTextInputEditText,
        "message" to leadsFormMessageTextInputEditText,
    )

    private fun send() {
        val b = binding ?: return
        val fields = b.textFields().mapValues { it.value.text.toString().trim() } +
            ("contact_help" to b.leadsFormContactHelpCheckBox.isChecked.toString())
        // Greeting, title, street and town may stay empty.
        if (listOf("company", "first_name", "last_name", "message").any { fields[it].isNullOrEmpty() }) {
            Toast.makeText(context, R.string.leads_form_error_missing_fields, Toast.LENGTH_LONG).show()
            return
        }

        send(b.leadsFormSendButton, fields, R.id.action_leadSent, R.string.leads_form_error_failed_to_send) { f, photo ->
            sendLead(f, photo)
        }
    }
}
