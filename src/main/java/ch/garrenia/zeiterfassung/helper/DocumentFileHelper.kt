package ch.garrenia.zeiterfassung.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.core.content.FileProvider

import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import java.io.File
import java.io.IOException

/**
 * The one way the modules download a file and open it.
 */
object DocumentFileHelper {

    /**
     * Downloads the file into the cache and opens it with a viewer app through the FileProvider. A
     * failed download or a missing viewer shows a message; a 401 logs out.
     */
    suspend fun downloadAndOpen(fragment: MainActivityFragment, url: String, fileName: String, mimeType: String) {
        val context = fragment.context ?: return
        fragment.mainActivity?.setLoadingScreenVisibility(true)
        val file = try {
            fragment.intranetApplication?.repositoryManager
                ?.loadDocumentFile(url, mimeType, File(context.cacheDir, fileName))
        } catch (e: IOException) {
            null
        } catch (e: UserDeactivatedException) {
            fragment.mainActivity?.logout()
            return
        } finally {
            fragment.mainActivity?.setLoadingScreenVisibility(false)
        }
        if (file == null) {
            Toast.makeText(context, R.string.document_file_error_failed_to_load, Toast.LENGTH_LONG).show()
            return
        }
        open(context, file, mimeType)
    }

    /**
     * Opens a downloaded file with a viewer app through the FileProvider; without one, a message.
     */
    fun open(context: Context, file: File, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID, file), mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.document_file_error_no_viewer, Toast.LENGTH_LONG).show()
        }
    }
}
