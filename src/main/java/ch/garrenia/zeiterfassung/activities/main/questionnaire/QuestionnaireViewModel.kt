package ch.garrenia.zeiterfassung.activities.main.questionnaire

import androidx.lifecycle.ViewModel

import ch.garrenia.zeiterfassung.repository.remote.data.enrollments.RemoteQuestionnaire

/**
 * The questionnaire being answered, of kind surveys or enrollments, and its answers by question id;
 * shared by the screens of its questions.
 */
class QuestionnaireViewModel : ViewModel() {
    var kind = ""
    var questionnaire: RemoteQuestionnaire? = null
    val answers = mutableMapOf<String, String>()
}
