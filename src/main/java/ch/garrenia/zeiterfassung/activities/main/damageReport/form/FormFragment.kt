package ch.garrenia.zeiterfassung.activities.main.damageReport.form

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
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
import ch.garrenia.zeiterfassung.databinding.FragmentDamageReportFormBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import coil.load

import com.squareup.moshi.JsonDataException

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
 * A new damage report: title, location (the server's locations are suggested), description and
 * an optional photo by camera or picker. Once sent, the end screen follows.
 */
class FormFragment : MainActivityFragment() {

    private var binding: FragmentDamageReportFormBinding? = null
    private var photoUri: Uri? = null
    /** The file the camera writes into. */
    private var cameraUri: Uri? = null

    // The camera and the picker are other apps; the launchers are registered before the fragment is created.
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) takePhoto() else Toast.makeText(context, R.string.damage_report_form_error_no_camera_permission, Toast.LENGTH_LONG).show()
    }
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { if (it) showPhoto(cameraUri) }
    private val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { if (it != null) showPhoto(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDamageReportFormBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            hideKeyboardViews.addAll(textFields().values)
            damageReportFormAddPhotoButton.setOnClickListener {
                // The options in the order of R.array.damage_report_form_add_photo_options.
                AlertDialog.Builder(requireContext()).setItems(R.array.damage_report_form_add_photo_options) { _, which ->
                    if (which == 0) cameraPermissionLauncher.launch(Manifest.permission.CAMERA) else pickPhotoLauncher.launch("image/*")
                }.show()
            }
            damageReportFormSendButton.setOnClickListener { send() }
        }
        loadLocations()
    }

    override fun onDestroyView() {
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

    private fun takePhoto() {
        val file = File.createTempFile("damage_report", ".jpg", requireContext().cacheDir)
        val uri = FileProvider.getUriForFile(requireContext(), BuildConfig.APPLICATION_ID, file)
        cameraUri = uri
        takePictureLauncher.launch(uri)
    }

    private fun showPhoto(uri: Uri?) {
        photoUri = uri
        binding?.damageReportFormPhotoImageView?.run {
            isVisible = true
            load(uri)
        }
    }

    /**
     * On success the end screen follows; otherwise the form stays as it is.
     */
    private fun send() = lifecycleScope.launch {
        val b = binding ?: return@launch
        val fields = b.textFields().mapValues { it.value.text.toString().trim() }
        if (fields.values.any { it.isEmpty() }) {
            Toast.makeText(context, R.string.damage_report_form_error_missing_fields, Toast.LENGTH_LONG).show()
            return@launch
        }

        b.damageReportFormSendButton.isEnabled = false
        mainActivity?.setLoadingScreenVisibility(true)
        val sent = try {
            val photo = withContext(Dispatchers.IO) { photoUri?.toPart() }
            intranetApplication?.repositoryManager?.sendDamageReport(fields, photo)
        } catch (e: IOException) {
            Timber.w(e, "couldn't send the damage report")
            null
        } catch (e: UserDeactivatedException) {
            Timber.i(e, "user deactivated")
            mainActivity?.logout()
            return@launch
        }
        mainActivity?.setLoadingScreenVisibility(false)

        if (sent == true) {
            findNavController().navigate(R.id.action_damageReportSent)
        } else {
            Toast.makeText(context, R.string.damage_report_form_error_failed_to_send, Toast.LENGTH_LONG).show()
            binding?.damageReportFormSendButton?.isEnabled = true
        }
    }

    private fun Uri.toPart(): MultipartBody.Part {
        val resolver = requireContext().contentResolver
        val bytes = resolver.openInputStream(this)!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData("photo", lastPathSegment, bytes.toRequestBody(resolver.getType(this)?.toMediaTypeOrNull()))
    }
}
