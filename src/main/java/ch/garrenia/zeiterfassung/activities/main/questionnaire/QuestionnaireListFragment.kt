/*
 * Loads the questionnaires of one kind from the repository manager and hands them to the base
 * overview list as GeneralOverviewListElement rows with a name and a description. Network and JSON
 * failures become the base list's failure message, while a deactivated user is logged out and
 * nothing is reported. Both a tap and an id argument present at first creation navigate to the
 * introduction with the kind and the questionnaire id. The two subclasses only set the kind sent
 * to the server and the name of the argument that may carry an id.
 */
package ch.garrenia.zeiterfassung.activities.main.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.MainGeneralOverviewFragment
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.data.GeneralOverviewListElement
import ch.garrenia.zeiterfassung.databinding.FragmentQuestionnaireListBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.repository.remote.data.enrollments.RemoteQuestionnaire

import com.squareup.moshi.JsonDataException

import java.io.IOException

/**
 * The open questionnaires of one kind (surveys or enrollments); a tap opens its introduction.
 */
abstract class QuestionnaireListFragment(private val kind: String, private val idArgument: String) :
    MainGeneralOverviewFragment<RemoteQuestionnaire>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A notification passes an id: its introduction opens on top of the list, once.
        val id = requireArguments().getLong(idArgument, -1)
        // savedInstanceState is non-null when the fragment is recreated, which limits this to the
        // first creation; -1 is the getLong default for a missing argument.
        if (savedInstanceState == null && id != -1L) showIntroduction(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionnaireListBinding.inflate(inflater, container, false)
        setGeneralOverviewBinding(binding.questionnaireListListLayout)
        return binding.root
    }

    override suspend fun loadElements() {
        val questionnaires = try {
            // This is also null when there is no repository manager, and that case is reported as
            // a failed load.
            intranetApplication?.repositoryManager?.loadQuestionnaires(kind)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            // Returns without reporting either success or failure to the list.
            return
        }
        if (questionnaires == null) {
            failedToLoadList(R.string.questionnaire_list_error_failed_to_load)
            return
        }
        succeededToLoadList(questionnaires.map {
            // Only the questionnaire, its name, a visible flag and its description are filled in;
            // the remaining fields stay empty or null.
            GeneralOverviewListElement(it, it.name, View.VISIBLE, it.description, "", "", null, "")
        })
    }

    override fun onElementClicked(element: RemoteQuestionnaire) {
        showIntroduction(element.id)
    }

    private fun showIntroduction(id: Long) {
        findNavController().navigate(R.id.action_showQuestionsIntroduction, bundleOf("kind" to kind, "questionnaireId" to id))
    }
}

/**
 * Loads the kind "surveys" and reads a notification id from surveyId.
 */
class SurveyListFragment : QuestionnaireListFragment("surveys", "surveyId")

/**
 * Loads the kind "enrollments" and reads a notification id from enrollmentId.
 */
class EnrollmentListFragment : QuestionnaireListFragment("enrollments", "enrollmentId")
