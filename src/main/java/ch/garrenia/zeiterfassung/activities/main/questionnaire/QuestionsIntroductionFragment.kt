/*
 * Fetches one questionnaire through the repository manager every time the view is created, then
 * fills in its name and description. The start button copies the kind, the loaded questionnaire
 * and an emptied answer list into the activity-scoped QuestionnaireViewModel. The question screens
 * read from that shared model. A failed load leaves this screen for the error screen, and a
 * deactivated user is logged out instead.
 */
package ch.garrenia.zeiterfassung.activities.main.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentQuestionsIntroductionBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

/**
 * The name and description of the questionnaire of the arguments kind and questionnaireId, loaded
 * whenever the view is created; the start button opens its first question. A failed load opens the
 * error screen, whose refresh comes back here.
 */
class QuestionsIntroductionFragment : MainActivityFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so a load that ends without a view writes
     * nothing through binding?.run.
     */
    private var binding: FragmentQuestionsIntroductionBinding? = null
    /**
     * Activity-scoped, so the question screens opened from here see the same instance and its
     * answers.
     */
    private val viewModel: QuestionnaireViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionsIntroductionBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { load() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private suspend fun load() {
        // The kind argument must be present; the !! throws otherwise.
        val kind = requireArguments().getString("kind")!!
        mainActivity?.setLoadingScreenVisibility(true)
        val questionnaire = try {
            // Yields null, and so the error screen, also when there is no application or
            // repository manager.
            intranetApplication?.repositoryManager?.loadQuestionnaire(kind, requireArguments().getLong("questionnaireId"))
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            // Logging out replaces the error screen; the finally block still hides the loading
            // screen before this return.
            mainActivity?.logout()
            return
        } finally {
            mainActivity?.setLoadingScreenVisibility(false)
        }
        if (questionnaire == null) {
            findNavController().navigate(R.id.action_showQuestionsError)
            return
        }
        binding?.run {
            questionsIntroductionName.text = questionnaire.name
            questionsIntroductionDescription.text = questionnaire.description
            questionsIntroductionStartQuestionsButton.setOnClickListener {
                // The model is only written when start is pressed, and clearing the answers keeps
                // answers from an earlier run out of this one.
                viewModel.kind = kind
                viewModel.questionnaire = questionnaire
                viewModel.answers.clear()
                // Index 0 is the first question of the questionnaire just stored.
                findNavController().navigate(R.id.action_showQuestion, bundleOf("index" to 0))
            }
        }
    }
}
