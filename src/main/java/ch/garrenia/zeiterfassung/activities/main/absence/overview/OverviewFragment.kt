/*
 * Lists the user's absences in the general overview layout of the base class. loadElements fetches
 * them, maps each one to a list element with short-format dates and a state icon, and hands the
 * list to succeededToLoadList, or a message to failedToLoadList. Tapping a row, or an absenceId
 * argument on first creation, navigates to the success screen with that id. A network or JSON
 * error counts as a failed load, and UserDeactivatedException logs the user out.
 */
package ch.garrenia.zeiterfassung.activities.main.absence.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.MainGeneralOverviewFragment
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.data.Absence
import ch.garrenia.zeiterfassung.data.GeneralOverviewListElement
import ch.garrenia.zeiterfassung.databinding.GeneralOverviewBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import com.squareup.moshi.JsonDataException

import java.io.IOException
import java.text.DateFormat

/**
 * The user's absences: kind, first and last day, state. A tap opens the absence's confirmation.
 */
class OverviewFragment : MainGeneralOverviewFragment<Absence>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A notification passes an absence id: its confirmation opens on top of the list, once.
        val absenceId = requireArguments().getLong("absenceId", -1)
        // savedInstanceState is null only on first creation, so recreation such as a rotation does
        // not push the confirmation again. -1 is the default when no id was passed.
        if (savedInstanceState == null && absenceId != -1L) showAbsence(absenceId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GeneralOverviewBinding.inflate(inflater, container, false)
        setGeneralOverviewBinding(binding)
        return binding.root
    }

    override suspend fun loadElements() {
        val absences = try {
            intranetApplication?.repositoryManager?.loadAbsences()
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return
        }
        if (absences == null) {
            failedToLoadList(R.string.absence_overview_error_failed_to_load)
            return
        }
        // Short, locale-dependent date style, created once and reused for every row.
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
        succeededToLoadList(absences.map {
            // No bold title: the kind goes into the normal title and the bold part is hidden.
            GeneralOverviewListElement(
                data = it,
                titleBold = "",
                titleBoldVisibility = View.GONE,
                titleNormal = it.kind,
                dateString1 = dateFormat.format(it.startDate),
                dateString2 = dateFormat.format(it.endDate),
                stateDrawable = ResourcesCompat.getDrawable(resources, it.state.drawableRes, null),
                stateContentDescription = getString(it.state.textRes)
            )
        })
    }

    override fun onElementClicked(element: Absence) {
        showAbsence(element.id)
    }

    /**
     * The id travels as the argument absenceId, which SuccessFragment reads.
     */
    private fun showAbsence(absenceId: Long) {
        findNavController().navigate(R.id.main_absence_success_fragment, bundleOf("absenceId" to absenceId))
    }
}
