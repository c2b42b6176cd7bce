/*
 * Collects a job application and posts it through the repository manager as text fields plus
 * multipart file parts. The two pickers hand their URIs to addDocument. It resolves a display name
 * and appends a (name, uri) pair to one of two DocumentListAdapter fields. Because those adapters
 * are fields, their lists survive a rebuilt view. On send, sendApplication checks the fields and
 * the CV list, reads each picked file into memory off the main thread through toPart, and submits
 * everything with the jobId argument. The send button is disabled from the start of a request
 * until it fails.
 */
package ch.garrenia.zeiterfassung.activities.main.jobs.applicationForm

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentJobApplicationFormBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

/**
 * Application for the job of the argument jobId: personal data, CVs and other documents. The
 * document lists outlive the view.
 */
class ApplicationFormFragment : MainActivityFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run after the view is
     * gone must read it through a null check.
     */
    private var binding: FragmentJobApplicationFormBinding? = null
    /**
     * A rebuilt view reattaches these same adapters, so documents picked earlier stay listed.
     * sendApplication refuses to send while the CV list is empty.
     */
    private val cvAdapter = DocumentListAdapter()
    private val otherDocumentsAdapter = DocumentListAdapter()

    // The document picker is another app; the launchers are registered before the fragment is created.
    private val pickCvLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { addDocument(cvAdapter, it) }
    /**
     * Same contract as the CV launcher; only the adapter that receives the result differs.
     */
    private val pickOtherDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { addDocument(otherDocumentsAdapter, it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentJobApplicationFormBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            // Adds every field from textFields() to the base class's hide-keyboard list;
            // onDestroyView clears it again, so the list never holds views of an old layout.
            hideKeyboardViews.addAll(textFields().values)
            jobApplicationFormCvList.layoutManager = LinearLayoutManager(context)
            jobApplicationFormCvList.adapter = cvAdapter
            jobApplicationFormOtherDocumentsList.layoutManager = LinearLayoutManager(context)
            jobApplicationFormOtherDocumentsList.adapter = otherDocumentsAdapter
            jobApplicationFormAddCvButton.setOnClickListener { pickCvLauncher.launch(arrayOf("*/*")) }
            jobApplicationFormAddOtherDocumentsButton.setOnClickListener { pickOtherDocumentLauncher.launch(arrayOf("*/*")) }
            jobApplicationFormSendApplicationButton.setOnClickListener { sendApplication() }
        }
    }

    override fun onDestroyView() {
        // Cleared before the binding is dropped, undoing the addAll in onViewCreated.
        hideKeyboardViews.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * The text fields by the names the server knows them by.
     */
    private fun FragmentJobApplicationFormBinding.textFields() = mapOf(
        "first_name" to jobApplicationFormFirstNameTextInputEditText,
        "family_name" to jobApplicationFormFamilyNameTextInputEditText,
        "birth_date" to jobApplicationFormBirthDateTextInputEditText,
        "street" to jobApplicationFormStreetTextInputEditText,
        "postal_code" to jobApplicationFormPostalCodeTextInputEditText,
        "city" to jobApplicationFormCityTextInputEditText,
        "phone_number" to jobApplicationFormPhoneNumberTextInputEditText,
        "email_address" to jobApplicationFormEmailAddressTextInputEditText,
    )

    /**
     * The name comes from the provider's DISPLAY_NAME column when the query returns a row.
     * Otherwise it falls back to the URI's last path segment, for example 42 for a URI ending in
     * /42, and to an empty string when there is none.
     */
    private fun addDocument(adapter: DocumentListAdapter, uri: Uri?) {
        // null when the picker was closed without a choice.
        if (uri == null) return
        val name = requireContext().contentResolver
            .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
        // Appends at the end, so the new row's index is size - 1. The next line reports that index
        // so the RecyclerView inserts one row instead of redrawing all.
        adapter.documents.add((name ?: uri.lastPathSegment.orEmpty()) to uri)
        adapter.notifyItemInserted(adapter.documents.size - 1)
    }

    /**
     * Every text field and at least one CV are required. On success it returns to the job's
     * details; otherwise the form stays as it is.
     */
    private fun sendApplication() = lifecycleScope.launch {
        // Captured once and used for all checks and reads below; if the view is already gone, the
        // tap does nothing.
        val b = binding ?: return@launch
        // Values are trimmed, so a field holding only spaces counts as empty in the check below.
        val fields = b.textFields().mapValues { it.value.text.toString().trim() }
        if (fields.values.any { it.isEmpty() } || cvAdapter.documents.isEmpty()) {
            Toast.makeText(context, R.string.job_application_form_error_missing_fields, Toast.LENGTH_LONG).show()
            return@launch
        }

        // Disabled before the request, so a second tap cannot send the application twice; only the
        // failure branch enables it again.
        b.jobApplicationFormSendApplicationButton.isEnabled = false
        mainActivity?.setLoadingScreenVisibility(true)
        val sent = try {
            // Each file is read whole on the IO dispatcher. Indices count within each list: two
            // CVs and one other file give the parts cvs[0], cvs[1] and other_documents[0].
            val documents = withContext(Dispatchers.IO) {
                cvAdapter.documents.mapIndexed { i, document -> document.toPart("cvs[$i]") } +
                    otherDocumentsAdapter.documents.mapIndexed { i, document -> document.toPart("other_documents[$i]") }
            }
            // Yields null when the application or its repository manager is missing, which the
            // check below treats like a failed send.
            intranetApplication?.repositoryManager
                ?.sendJobApplication(requireArguments().getLong("jobId"), fields, documents)
        } catch (e: IOException) {
            Timber.w(e, "couldn't send the application")
            null
        } catch (e: UserDeactivatedException) {
            Timber.i(e, "user deactivated")
            mainActivity?.logout()
            return@launch
        }
        mainActivity?.setLoadingScreenVisibility(false)

        // Only an explicit true counts as sent; false and null both take the failure branch.
        if (sent == true) {
            Toast.makeText(context, R.string.job_application_form_sent, Toast.LENGTH_LONG).show()
            findNavController().popBackStack()
        } else {
            Toast.makeText(context, R.string.job_application_form_error_failed_to_send, Toast.LENGTH_LONG).show()
            // Read through binding again rather than b, because the view may have been destroyed
            // while the request ran.
            binding?.jobApplicationFormSendApplicationButton?.isEnabled = true
        }
    }

    /**
     * The part uses partName as its field name and the pair's display name as its filename, and
     * carries the file's full bytes as its body. The media type comes from the content resolver;
     * when it reports none, the body has no type. It reads the whole file, so callers run it on
     * the IO dispatcher, as sendApplication does.
     */
    private fun Pair<String, Uri>.toPart(partName: String): MultipartBody.Part {
        val resolver = requireContext().contentResolver
        val bytes = resolver.openInputStream(second)!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData(partName, first, bytes.toRequestBody(resolver.getType(second)?.toMediaTypeOrNull()))
    }
}
