/*
 * Inflates the leads start layout and wires its create button to the action_createLead navigation
 * action. Nothing reads the views after creation, so the binding stays local and is not kept in a
 * field.
 */
package ch.garrenia.zeiterfassung.activities.main.leads.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentLeadsStartBinding

/**
 * The module's first screen: what it is for, and the button that opens the form.
 */
class StartFragment : MainActivityFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLeadsStartBinding.inflate(inflater, container, false)
        binding.leadsStartCreateButton.setOnClickListener { findNavController().navigate(R.id.action_createLead) }

        return binding.root
    }
}
