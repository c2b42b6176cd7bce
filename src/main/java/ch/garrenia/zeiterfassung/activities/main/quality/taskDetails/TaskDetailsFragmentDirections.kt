/*
 * Supplies the navigation targets that the task details screen can leave by. The save action only
 * carries a destination id, while every other function forwards to
 * MainNavGraphQualityReportDirections with its arguments unchanged. TaskDetailsFragment calls
 * actionSaveTask only after it has passed the edited task to updateTaskAndResetObservable.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.taskDetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ch.garrenia.zeiterfassung.MainNavGraphQualityReportDirections
import ch.garrenia.zeiterfassung.R

/**
 * The private constructor means no instance is ever made, so callers reach every action through
 * the companion.
 */
class TaskDetailsFragmentDirections private constructor() {
    companion object {
        // Action triggered on save
        fun actionSaveTask(): NavDirections = ActionOnlyNavDirections(R.id.action_save_task)

    /**
     * Each switch function returns whatever the shared graph directions return, so the destination
     * and any arguments are decided there, not here.
     */
    fun actionSwitchToQualityReport() = MainNavGraphQualityReportDirections.actionSwitchToQualityReport()

    fun actionSwitchToNews() = MainNavGraphQualityReportDirections.actionSwitchToNews()

    fun actionSwitchToTimelogBasic() = MainNavGraphQualityReportDirections.actionSwitchToTimelogBasic()

    fun actionSwitchToTimelogQR() = MainNavGraphQualityReportDirections.actionSwitchToTimelogQR()

    fun actionSwitchToTimelogWV() = MainNavGraphQualityReportDirections.actionSwitchToTimelogWV()

    fun actionSwitchToDocuments() = MainNavGraphQualityReportDirections.actionSwitchToDocuments()

    fun actionSwitchToDocumentExplorer() = MainNavGraphQualityReportDirections.actionSwitchToDocumentExplorer()

    fun actionSwitchToPhonebook() = MainNavGraphQualityReportDirections.actionSwitchToPhonebook()

    fun actionSwitchToJobs() = MainNavGraphQualityReportDirections.actionSwitchToJobs()

    fun actionSwitchToSurveys() = MainNavGraphQualityReportDirections.actionSwitchToSurveys()

    fun actionSwitchToEnrollments() = MainNavGraphQualityReportDirections.actionSwitchToEnrollments()

    fun actionSwitchToSurveysWV() = MainNavGraphQualityReportDirections.actionSwitchToSurveysWV()

    fun actionSwitchToAbsence() = MainNavGraphQualityReportDirections.actionSwitchToAbsence()

    fun actionSwitchToDamageReport() = MainNavGraphQualityReportDirections.actionSwitchToDamageReport()

    fun actionSwitchToLeads() = MainNavGraphQualityReportDirections.actionSwitchToLeads()

    fun actionSwitchToTasks() = MainNavGraphQualityReportDirections.actionSwitchToTasks()

    fun actionSwitchToProfile() = MainNavGraphQualityReportDirections.actionSwitchToProfile()

    fun actionSwitchToLogin() = MainNavGraphQualityReportDirections.actionSwitchToLogin()

    /**
     * When no id is given, the default -1L is passed on as it is, and the notification openers
     * below work the same way with their own id.
     */
    fun actionOpenNewsFromNotification(newsId: Long = -1L) = MainNavGraphQualityReportDirections.actionOpenNewsFromNotification(newsId)

    fun actionOpenJobFromNotification(jobId: Long = -1L) = MainNavGraphQualityReportDirections.actionOpenJobFromNotification(jobId)

    fun actionOpenAbsenceFromNotification(absenceId: Long = -1L) = MainNavGraphQualityReportDirections.actionOpenAbsenceFromNotification(absenceId)

    fun actionOpenTaskFromNotification(taskId: Long = -1L) = MainNavGraphQualityReportDirections.actionOpenTaskFromNotification(taskId)

    fun actionOpenSurveyFromNotification(surveyId: Long = -1L) = MainNavGraphQualityReportDirections.actionOpenSurveyFromNotification(surveyId)

    /**
     * This follows the same forwarding pattern as the openers above, with enrollmentId as its only
     * argument.
     */
    fun actionOpenEnrollmentFromNotification(enrollmentId: Long = -1L) = MainNavGraphQualityReportDirections.actionOpenEnrollmentFromNotification(enrollmentId)
    }
}
