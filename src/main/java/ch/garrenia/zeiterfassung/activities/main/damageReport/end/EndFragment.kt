package ch.garrenia.zeiterfassung.activities.main.damageReport.end

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentDamageReportEndBinding

/**
 * Shown once the form was sent.
 */
class EndFragment : MainActivityFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDamageReportEndBinding.inflate(inflater, container, false)
        // The form was taken off the back stack on the way here, so this returns to the start.
        binding.damageReportEndConfirmButton.setOnClickListener { findNavController().popBackStack() }

        return binding.root
    }
}
