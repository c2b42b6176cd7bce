package ch.garrenia.zeiterfassung.activities.main.quality

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.navGraphViewModels
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.repository.RepositoryManager
import com.squareup.moshi.JsonDataException
import java.io.IOException

/**
 * Base of the quality report screens, which share one view model while the module's graph is
 * open.
 */
abstract class QualityReportFragment : MainActivityFragment() {
    val qualityReportViewModel: QualityReportViewModel by navGraphViewModels(R.id.main_nav_graph_quality_report) {
        viewModelFactory { initializer { QualityReportViewModel(intranetApplication?.repositoryManager) } }
    }

    /**
     * Runs a call to the server behind the loading screen. A null or false result, a network
     * failure or bad JSON shows failedMessage and gives null; a 401 logs the user out.
     */
    suspend fun <T> callServer(@StringRes failedMessage: Int, call: suspend (RepositoryManager) -> T?): T? {
        mainActivity?.setLoadingScreenVisibility(true)
        val result = try {
            intranetApplication?.repositoryManager?.let { call(it) }
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return null
        } finally {
            mainActivity?.setLoadingScreenVisibility(false)
        }
        if (result == null || result == false) {
            context?.let { Toast.makeText(it, failedMessage, Toast.LENGTH_LONG).show() }
            return null
        }
        return result
    }
}
