package ch.garrenia.zeiterfassung.activities.main

import android.Manifest
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.repository.RepositoryManager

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
 * The base of the forms that send their text fields with an optional photo by camera or picker
 * (damage report and leads).
 */
abstract class PhotoFormFragment : MainActivityFragment() {

    /**
     * Shows the chosen photo; null while the form has no view.
     */
    protected abstract val photoImageView: ImageView?

    private var photoUri: Uri? = null
    /** The file the camera writes into. */
    private var cameraUri: Uri? = null

    // The camera and the picker are other apps; the launchers are registered before the fragment is created.
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) takePhoto() else Toast.makeText(context, R.string.photo_form_error_no_camera_permission, Toast.LENGTH_LONG).show()
    }
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { if (it) showPhoto(cameraUri) }
    private val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { if (it != null) showPhoto(it) }

    /**
     * Offers to take a photo or to pick one, in the order of R.array.photo_form_add_photo_options.
     */
    protected fun choosePhoto() {
        AlertDialog.Builder(requireContext()).setItems(R.array.photo_form_add_photo_options) { _, which ->
            if (which == 0) cameraPermissionLauncher.launch(Manifest.permission.CAMERA) else pickPhotoLauncher.launch("image/*")
        }.show()
    }

    /**
     * Sends the fields with the photo. On success sentAction leads to the end screen; otherwise the
     * form stays as it is with failedMessage shown, and a 401 logs out.
     */
    protected fun send(
        sendButton: View,
        fields: Map<String, String>,
        @IdRes sentAction: Int,
        @StringRes failedMessage: Int,
        request: suspend RepositoryManager.(Map<String, String>, MultipartBody.Part?) -> Boolean,
    ) = lifecycleScope.launch {
        sendButton.isEnabled = false
        mainActivity?.setLoadingScreenVisibility(true)
        val sent = try {
            val photo = withContext(Dispatchers.IO) { photoUri?.toPart() }
            intranetApplication?.repositoryManager?.request(fields, photo)
        } catch (e: IOException) {
            Timber.w(e, "couldn't send the form")
            null
        } catch (e: UserDeactivatedException) {
            Timber.i(e, "user deactivated")
            mainActivity?.logout()
            return@launch
        }
        mainActivity?.setLoadingScreenVisibility(false)

        if (sent == true) {
            findNavController().navigate(sentAction)
        } else {
            Toast.makeText(context, failedMessage, Toast.LENGTH_LONG).show()
            sendButton.isEnabled = true
        }
    }

    private fun takePhoto() {
        val file = File.createTempFile("photo", ".jpg", requireContext().cacheDir)
        val uri = FileProvider.getUriForFile(requireContext(), BuildConfig.APPLICATION_ID, file)
        cameraUri = uri
        takePictureLauncher.launch(uri)
    }

    private fun showPhoto(uri: Uri?) {
        photoUri = uri
        photoImageView?.run {
            isVisible = true
            load(uri)
        }
    }

    private fun Uri.toPart(): MultipartBody.Part {
        val resolver = requireContext().contentResolver
        val bytes = resolver.openInputStream(this)!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData("photo", lastPathSegment, bytes.toRequestBody(resolver.getType(this)?.toMediaTypeOrNull()))
    }
}
