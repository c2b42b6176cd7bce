package ch.garrenia.zeiterfassung.repository.remote.data.enrollments

/**
 * A survey or an enrollment with its questions.
 */
data class RemoteQuestionnaire(
    val id: Long,
    val name: String,
    val description: String,
    val questions: List<RemoteEnrollmentQuestion>
)
