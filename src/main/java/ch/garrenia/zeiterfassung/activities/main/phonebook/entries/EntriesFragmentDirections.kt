/*
 * Provides the navigation directions available from the phonebook entries screen: one action of
 * its own that opens a single phonebook entry, plus methods that each hand back the matching
 * direction from MainNavGraphPhonebookDirections. Callers pass the returned NavDirections to a
 * NavController, which resolves the action id against the navigation graph. The class keeps no
 * state, so its methods can be called in any order.
 */
package ch.garrenia.zeiterfassung.activities.main.phonebook.entries

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ch.garrenia.zeiterfassung.MainNavGraphPhonebookDirections
import ch.garrenia.zeiterfassung.R

/**
 * The private constructor means no instance is ever made; every method is reached through the
 * companion object, as in EntriesFragmentDirections.actionShowPhonebookEntry().
 */
class EntriesFragmentDirections private constructor() {
    companion object {
        /**
         * Carries only the action id and no arguments, so any data the target screen needs must
         * reach it another way; EntryFragment, for example, reads the selected entry from
         * PhonebookViewModel.
         */
        fun actionShowPhonebookEntry(): NavDirections =
                ActionOnlyNavDirections(R.id.action_showPhonebookEntry)

        /**
         * This and the following switch methods add nothing of their own: each returns the
         * direction of the same name from MainNavGraphPhonebookDirections, so a switch target is
         * changed there or in the graph, not here.
         */
        fun actionSwitchToQualityReport(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToQualityReport()

        fun actionSwitchToNews(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToNews()

        fun actionSwitchToTimelogBasic(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToTimelogBasic()

        fun actionSwitchToTimelogQR(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToTimelogQR()

        fun actionSwitchToTimelogWV(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToTimelogWV()

        fun actionSwitchToDocuments(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToDocuments()

        fun actionSwitchToDocumentExplorer(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToDocumentExplorer()

        fun actionSwitchToPhonebook(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToPhonebook()

        fun actionSwitchToJobs(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToJobs()

        fun actionSwitchToSurveys(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToSurveys()

        fun actionSwitchToEnrollments(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToEnrollments()

        fun actionSwitchToSurveysWV(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToSurveysWV()

        fun actionSwitchToAbsence(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToAbsence()

        fun actionSwitchToDamageReport(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToDamageReport()

        fun actionSwitchToLeads(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToLeads()

        fun actionSwitchToTasks(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToTasks()

        fun actionSwitchToProfile(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToProfile()

        fun actionSwitchToLogin(): NavDirections =
                MainNavGraphPhonebookDirections.actionSwitchToLogin()

        /**
         * The id-taking methods pass their argument through unchanged; when a caller leaves it
         * out, -1 is passed on as the id.
         */
        fun actionOpenNewsFromNotification(newsId: Long = -1): NavDirections =
                MainNavGraphPhonebookDirections.actionOpenNewsFromNotification(newsId)

        fun actionOpenJobFromNotification(jobId: Long = -1): NavDirections =
                MainNavGraphPhonebookDirections.actionOpenJobFromNotification(jobId)

        fun actionOpenAbsenceFromNotification(absenceId: Long = -1): NavDirections =
                MainNavGraphPhonebookDirections.actionOpenAbsenceFromNotification(absenceId)

        fun actionOpenTaskFromNotification(taskId: Long = -1): NavDirections =
                MainNavGraphPhonebookDirections.actionOpenTaskFromNotification(taskId)

        fun actionOpenSurveyFromNotification(surveyId: Long = -1): NavDirections =
                MainNavGraphPhonebookDirections.actionOpenSurveyFromNotification(surveyId)

        fun actionOpenEnrollmentFromNotification(enrollmentId: Long = -1): NavDirections =
                MainNavGraphPhonebookDirections
                        .actionOpenEnrollmentFromNotification(enrollmentId)
    }
}
