/*
 * Wires the form's three text fields into the keyboard hiding of MainActivityFragment and fetches
 * location suggestions into the location field's dropdown. On send it checks that every trimmed
 * field is non-empty before handing them to PhotoFormFragment.send with sendDamageReport as the
 * request. textFields is the single map from server field names to views, used both to register
 * the keyboard views and to read the values. A field added there is therefore both sent and
 * required.
 */
package ch.garrenia.zeiterfassung.activities.main.damageReport.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.PhotoFormFragment
import ch.garrenia.zeiterfassung.databinding.FragmentDamageReportFormBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A new damage report: title, location (the server's locations are suggested), description and
 * an optional photo by camera or picker. Once sent, the end screen follows.
 */
class FormFragment : PhotoFormFragment() {

    private var binding: FragmentDamageReportFormBinding? = null
    /**
     * Follows the binding, so it is null outside the view's lifetime, as PhotoFormFragment
     * expects.
     */
    override val photoImageView get() = binding?.damageReportFormPhotoImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDamageReportFormBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            hideKeyboardViews.addAll(textFields().values)
            damageReportFormAddPhotoButton.setOnClickListener { choosePhoto() }
            damageReportFormSendButton.setOnClickListener { send() }
        }
        loadLocations()
    }

    override fun onDestroyView() {
        // Cleared with the view so the list does not hold views of a destroyed hierarchy and does
        // not grow each time the view is recreated.
        hideKeyboardViews.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * The text fields by the names the server knows them by; all are required.
     */
    private fun FragmentDamageReportFormBinding.textFields() = mapOf(
        "title" to damageReportFormTitleTextInputEditText,
        "location" to damageReportFormLocationAutocompleteEditText,
        "description" to damageReportFormDescriptionTextInputEditText,
    )

    /**
     * Runs in the view lifecycle's scope, so it stops when the view is destroyed.
     */
    private fun loadLocations() = viewLifecycleOwner.lifecycleScope.launch {
        mainActivity?.setLoadingScreenVisibility(true)
        val locations = try {
            intranetApplication?.repositoryManager?.loadDamageReportLocations()
        } catch (e: IOException) {
            Timber.w(e, "couldn't load locations")
            null
        } catch (e: JsonDataException) {
            Timber.w(e, "couldn't load locations")
            null
        } catch (e: UserDeactivatedException) {
            Timber.i(e, "user deactivated")
            mainActivity?.logout()
            return@launch
        }
        mainActivity?.setLoadingScreenVisibility(false)

        // Without suggestions the location can still be typed.
        if (locations == null) {
            Toast.makeText(context, R.string.damage_report_form_error_failed_to_load_locations, Toast.LENGTH_LONG).show()
        } else {
            binding?.damageReportFormLocationAutocompleteEditText
                ?.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, locations))
        }
    }

    private fun send() {
        // Without a view, nothing is sent.
        val b = binding ?: return
        // Trimmed, so a field holding only spaces counts as empty: "  " becomes "" and blocks
        // sending.
        val fields = b.textFields().mapValues { it.value.text.toString().trim() }
        if (fields.values.any { it.isEmpty() }) {
            Toast.makeText(context, R.string.damage_report_form_error_missing_fields, Toast.LENGTH_LONG).show()
            return
        }

        // The lambda runs with RepositoryManager as its receiver, so sendDamageReport is called on
        // the repository manager. The action id is the one followed after a successful send.
        send(b.damageReportFormSendButton, fields, R.id.action_damageReportSent, R.string.damage_report_form_error_failed_to_send) { f, photo ->
            sendDamageReport(f, photo)
        }
    }
}
