/*
 * Shows a full progress bar and sends the answers from the activity-scoped QuestionnaireViewModel
 * through sendQuestionnaireAnswers. Each attempt sets submitFailed: it becomes true when the call
 * returns anything other than true or throws IOException. A failure opens the error screen, and
 * when this fragment's view is created again with the flag still set, onCreateView submits at
 * once. A success pops the back stack to the start destination of the current graph and keeps that
 * destination.
 */
package ch.garrenia.zeiterfassung.activities.main.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentQuestionsCompletedBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import java.io.IOException

import kotlinx.coroutines.launch

/**
 * Shown after the last question: the full progress and the button that submits the answers. Once
 * sent, the list opens again, without the questionnaire. A failed submit opens the error screen,
 * whose refresh comes back here and submits again.
 */
class QuestionsCompletedFragment : MainActivityFragment() {

    private val viewModel: QuestionnaireViewModel by activityViewModels()
    /**
     * The flag lives in the fragment instance and not in its view, so it survives the trip to the
     * error screen and back while the fragment stays on the back stack.
     */
    private var submitFailed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionsCompletedBinding.inflate(inflater, container, false)
        val count = viewModel.questionnaire!!.questions.size
        binding.questionsCompletedProgressBar.max = count
        binding.questionsCompletedProgressBar.progress = count
        binding.questionsCompletedProgressTextView.text = getString(R.string.questions_progress, count, count)
        binding.questionsCompletedSubmitButton.setOnClickListener { submit() }
        // A first view starts with false and waits for the button; only a view created after a
        // failed attempt submits by itself.
        if (submitFailed) submit()
        return binding.root
    }

    private fun submit() = viewLifecycleOwner.lifecycleScope.launch {
        mainActivity?.setLoadingScreenVisibility(true)
        submitFailed = try {
            // A missing repository manager gives null, which counts as failed because it is not
            // true; a false result counts the same way.
            intranetApplication?.repositoryManager
                ?.sendQuestionnaireAnswers(viewModel.kind, viewModel.questionnaire!!.id, viewModel.answers) != true
        } catch (e: IOException) {
            true
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            // Returns before navigating and leaves submitFailed as it was after the previous
            // attempt.
            return@launch
        } finally {
            mainActivity?.setLoadingScreenVisibility(false)
        }
        findNavController().run {
            if (submitFailed) navigate(R.id.action_showQuestionsError)
            else popBackStack(currentDestination!!.parent!!.startDestinationId, false)
        }
    }
}
