/*
 * Inflates its layout and wires the create button to a navigation action. The fragment keeps no
 * state, so the binding stays a local and nothing needs clearing in onDestroyView.
 */
package ch.garrenia.zeiterfassung.activities.main.damageReport.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentDamageReportStartBinding

/**
 * The module's first screen: what it is for, and the button that opens the form.
 */
class StartFragment : MainActivityFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDamageReportStartBinding.inflate(inflater, container, false)
        // The action id comes from the navigation graph, so the destination is decided there.
        binding.damageReportStartCreateButton.setOnClickListener { findNavController().navigate(R.id.action_createDamageReport) }

        return binding.root
    }
}
