package ch.garrenia.zeiterfassung.activities.main.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentQuestionsErrorBinding

/**
 * A questionnaire failed to load or to be sent; refresh goes back to the screen that failed, which
 * tries again.
 */
class QuestionsErrorFragment : MainActivityFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionsErrorBinding.inflate(inflater, container, false)
        binding.questionsErrorRefreshButton.setOnClickListener { findNavController().popBackStack() }
        return binding.root
    }
}
