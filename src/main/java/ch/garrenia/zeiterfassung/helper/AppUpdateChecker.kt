package ch.garrenia.zeiterfassung.helper

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivity
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.repository.RepositoryManager

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

object AppUpdateChecker {

    /**
     * Asks the server for the newest version code and offers the app store when it is greater than
     * this build's. A failed or missing answer counts as "unknown" and shows nothing.
     * onLoadingVisibility is called on the caller's dispatcher; the dialog and the toast are shown
     * on the main thread. onDone is called last, also when nothing was shown.
     */
    suspend fun runAppUpdateCheck(
        activity: MainActivity,
        repositoryManager: RepositoryManager?,
        showUpToDateMessage: Boolean,
        onLoadingVisibility: (Boolean) -> Unit,
        onDone: () -> Unit,
    ) {
        onLoadingVisibility(true)

        val versionCode = try {
            withContext(Dispatchers.IO) {
                repositoryManager?.loadAppVersionCode()
            }
        } catch (e: IOException) {
            if (Timber.treeCount() > 0) {
                Timber.w(e, "couldn't load the app version.")
            }
            null
        } catch (e: JsonDataException) {
            if (Timber.treeCount() > 0) {
                Timber.w(e, "couldn't load the app version.")
            }
            null
        } catch (e: UserDeactivatedException) {
            // The version request needs no login; a 401 here is treated as no answer.
            if (Timber.treeCount() > 0) {
                Timber.w(e, "couldn't load the app version.")
            }
            null
        }

        onLoadingVisibility(false)

        if (versionCode != null) {
            withContext(Dispatchers.Main) {
                if (activity.isFinishing || activity.isDestroyed) {
                    return@withContext
                }

                if (versionCode > BuildConfig.VERSION_CODE) {
                    showUpdateDialog(activity)
                } else if (showUpToDateMessage) {
                    Toast.makeText(activity, R.string.app_update_up_to_date, Toast.LENGTH_SHORT).show()
                }
            }
        }

        onDone()
    }

    private fun showUpdateDialog(activity: MainActivity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_update_title)
            .setMessage(R.string.app_update_message)
            .setPositiveButton(R.string.app_update_button) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app_store_url)))
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    if (Timber.treeCount() > 0) {
                        Timber.w(e, "no Activity for intent: $intent")
                    }
                }
            }
            .show()
    }
}
