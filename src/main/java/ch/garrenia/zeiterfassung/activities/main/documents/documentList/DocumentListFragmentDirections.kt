/*
 * Exposes the navigation actions reachable from the document list screen. Every companion method
 * delegates to MainNavGraphDocumentsDirections and returns the direction object built there.
 * Unlike the explorer list directions, this class defines no action of its own, so it builds no
 * arguments itself. The notification openers pass their entity id through and default it to -1L
 * when none is given.
 */
package ch.garrenia.zeiterfassung.activities.main.documents.documentList

import androidx.navigation.NavDirections
import ch.garrenia.zeiterfassung.MainNavGraphDocumentsDirections

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class DocumentListFragmentDirections private constructor() {
  companion object {
    /**
     * The switch methods take no arguments. Adding a global action to the graph means adding a
     * matching forwarder here, or it stays unreachable through this class.
     */
    public fun actionSwitchToQualityReport(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToQualityReport()

    public fun actionSwitchToNews(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToNews()

    public fun actionSwitchToTimelogBasic(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToTimelogBasic()

    public fun actionSwitchToTimelogQR(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToTimelogQR()

    public fun actionSwitchToTimelogWV(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToTimelogWV()

    /**
     * This returns the switch action for the documents section even when called from within it,
     * exactly as the delegate defines it.
     */
    public fun actionSwitchToDocuments(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToDocuments()

    public fun actionSwitchToDocumentExplorer(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToDocumentExplorer()

    public fun actionSwitchToPhonebook(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToPhonebook()

    public fun actionSwitchToJobs(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToJobs()

    public fun actionSwitchToSurveys(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToSurveys()

    public fun actionSwitchToEnrollments(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToEnrollments()

    public fun actionSwitchToSurveysWV(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToSurveysWV()

    public fun actionSwitchToAbsence(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToAbsence()

    public fun actionSwitchToDamageReport(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToDamageReport()

    public fun actionSwitchToLeads(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToLeads()

    public fun actionSwitchToTasks(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToTasks()

    public fun actionSwitchToProfile(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToProfile()

    public fun actionSwitchToLogin(): NavDirections =
        MainNavGraphDocumentsDirections.actionSwitchToLogin()

    public
        /**
         * If the caller supplies no id, -1L is forwarded to the graph-level action unchanged.
         */
        fun actionOpenNewsFromNotification(newsId: Long = -1L): NavDirections =
        MainNavGraphDocumentsDirections.actionOpenNewsFromNotification(newsId)

    public
        fun actionOpenJobFromNotification(jobId: Long = -1L): NavDirections =
        MainNavGraphDocumentsDirections.actionOpenJobFromNotification(jobId)

    public
        fun actionOpenAbsenceFromNotification(absenceId: Long = -1L): NavDirections =
        MainNavGraphDocumentsDirections.actionOpenAbsenceFromNotification(absenceId)

    public
        fun actionOpenTaskFromNotification(taskId: Long = -1L): NavDirections =
        MainNavGraphDocumentsDirections.actionOpenTaskFromNotification(taskId)

    public
        fun actionOpenSurveyFromNotification(surveyId: Long = -1L): NavDirections =
        MainNavGraphDocumentsDirections.actionOpenSurveyFromNotification(surveyId)

    public
        /**
         * This is the last notification opener. Like the other five, it only forwards its id,
         * defaulting to -1L.
         */
        fun actionOpenEnrollmentFromNotification(enrollmentId: Long = -1L): NavDirections =
        MainNavGraphDocumentsDirections.actionOpenEnrollmentFromNotification(enrollmentId)
  }
}
