package ch.garrenia.zeiterfassung.activities.main.leads.form

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentLeadsFormBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import coil.load

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

/**
 * A new lead: the company, its contact person and address, a message, whether the sales team
 * should help with the contact, and an optional photo by camera or picker. Once sent, the end
 * screen follows.
 */
class FormFragment : MainActivityFragment() {

    private var binding: FragmentLeadsFormBinding? = null
    private var photoUri: Uri? = null
    /** The file the camera writes into. */
    private var cameraUri: Uri? = null

    // The camera and the picker are other apps; the launchers are registered before the fragment is created.
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) takePhoto() else Toast.makeText(context, R.string.leads_form_error_no_camera_permission, Toast.LENGTH_LONG).show()
    }
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { if (it) showPhoto(cameraUri) }
    private val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { if (it != null) showPhoto(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLeadsFormBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            hideKeyboardViews.addAll(textFields().values)
            leadsFormAddPhotoButton.setOnClickListener {
                // The options in the order of R.array.leads_form_add_photo_options.
                AlertDialog.Builder(requireContext()).setItems(R.array.leads_form_add_photo_options) { _, which ->
                    if (which == 0) cameraPermissionLauncher.launch(Manifest.permission.CAMERA) else pickPhotoLauncher.launch("image/*")
                }.show()
            }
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

    private fun takePhoto() {
        val file = File.createTempFile("lead", ".jpg", requireContext().cacheDir)
        val uri = FileProvider.getUriForFile(requireContext(), BuildConfig.APPLICATION_ID, file)
        cameraUri = uri
        takePictureLauncher.launch(uri)
    }

    private fun showPhoto(uri: Uri?) {
        photoUri = uri
        binding?.leadsFormPhotoImageView?.run {
            isVisible = true
            load(uri)
        }
    }

    /**
     * On success the end screen follows; otherwise the form stays as it is.
     */
    private fun send() = lifecycleScope.launch {
        val b = binding ?: return@launch
        val fields = b.textFields().mapValues { it.value.text.toString().trim() } +
            ("contact_help" to b.leadsFormContactHelpCheckBox.isChecked.toString())
        // Greeting, title, street and town may stay empty.
        if (listOf("company", "first_name", "last_name", "message").any { fields[it].isNullOrEmpty() }) {
            Toast.makeText(context, R.string.leads_form_error_missing_fields, Toast.LENGTH_LONG).show()
            return@launch
        }

        b.leadsFormSendButton.isEnabled = false
        mainActivity?.setLoadingScreenVisibility(true)
        val sent = try {
            val photo = withContext(Dispatchers.IO) { photoUri?.toPart() }
            intranetApplication?.repositoryManager?.sendLead(fields, photo)
        } catch (e: IOException) {
            Timber.w(e, "couldn't send the lead")
            null
        } catch (e: UserDeactivatedException) {
            Timber.i(e, "user deactivated")
            mainActivity?.logout()
            return@launch
        }
        mainActivity?.setLoadingScreenVisibility(false)

        if (sent == true) {
            findNavController().navigate(R.id.action_leadSent)
        } else {
            Toast.makeText(context, R.string.leads_form_error_failed_to_send, Toast.LENGTH_LONG).show()
            binding?.leadsFormSendButton?.isEnabled = true
        }
    }

    private fun Uri.toPart(): MultipartBody.Part {
        val resolver = requireContext().contentResolver
        val bytes = resolver.openInputStream(this)!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData("photo", lastPathSegment, bytes.toRequestBody(resolver.getType(this)?.toMediaTypeOrNull()))
    }
}
