/*
 * Loads one absence by the absenceId argument and fills the title and description of its layout,
 * and the confirm button pops the back stack. The load runs in the view lifecycle's coroutine
 * scope with the loading screen shown until it ends. A network or JSON error shows a toast, and
 * UserDeactivatedException logs the user out.
 */
package ch.garrenia.zeiterfassung.activities.main.absence.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentAbsenceSuccessBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import com.squareup.moshi.JsonDataException

import java.io.IOException
import java.text.DateFormat

import kotlinx.coroutines.launch

/**
 * The confirmation of the absence of the argument absenceId: its kind as title, its dates and
 * state as description; the button goes back to the overview.
 */
class SuccessFragment : MainActivityFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared so the destroyed view
     * hierarchy is not held.
     */
    private var binding: FragmentAbsenceSuccessBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAbsenceSuccessBinding.inflate(inflater, container, false)
        binding.absenceSuccessConfirmButton.setOnClickListener { findNavController().popBackStack() }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadAbsence() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private suspend fun loadAbsence() {
        mainActivity?.setLoadingScreenVisibility(true)
        val absence = try {
            // A missing argument yields -1, which is passed on as is.
            intranetApplication?.repositoryManager?.loadAbsence(requireArguments().getLong("absenceId", -1))
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return
        } finally {
            // Runs on every exit path, including logout and cancellation, so the loading screen is
            // hidden in each case.
            mainActivity?.setLoadingScreenVisibility(false)
        }
        if (absence == null) {
            Toast.makeText(context, R.string.absence_success_error_failed_to_load, Toast.LENGTH_LONG).show()
            return
        }
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
        // Null-checked calls: the view may have been destroyed while the request was suspended,
        // and then the result is dropped.
        binding?.absenceSuccessTitle?.text = absence.kind
        // The description template takes the start date, the end date and the state text, in that
        // order.
        binding?.absenceSuccessDescription?.text = getString(
            R.string.absence_success_description, dateFormat.format(absence.startDate),
            dateFormat.format(absence.endDate), getString(absence.state.textRes)
        )
    }
}
