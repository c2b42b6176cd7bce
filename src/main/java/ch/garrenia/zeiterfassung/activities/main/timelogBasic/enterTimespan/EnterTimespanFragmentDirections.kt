/*
 * Supplies the navigation actions that the timespan-entry screen can start, as functions on a
 * companion object of a class that is never instantiated. Only actionTimespanEntered is built
 * here, from a single action resource id. Every other function hands the call straight to
 * MainNavGraphTimelogBasicDirections, so the switch and notification actions are defined once in
 * that class and only re-exposed here under the same names. Each call returns a new directions
 * value and keeps no state between calls, so calls may come in any order.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogBasic.enterTimespan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ch.garrenia.zeiterfassung.MainNavGraphTimelogBasicDirections
import ch.garrenia.zeiterfassung.R

/**
 * The private constructor blocks instances, so the functions are reached only as
 * EnterTimespanFragmentDirections.actionX().
 */
class EnterTimespanFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries the action id with an empty argument bundle, so the
         * destination gets no values from this call.
         */
        fun actionTimespanEntered(): NavDirections = ActionOnlyNavDirections(R.id.action_timespanEntered)

        /**
         * Each switch function adds no logic and returns whatever the same-named function of
         * MainNavGraphTimelogBasicDirections returns, so a target is changed in that class, not
         * here.
         */
        fun actionSwitchToQualityReport() = MainNavGraphTimelogBasicDirections.actionSwitchToQualityReport()

        fun actionSwitchToNews() = MainNavGraphTimelogBasicDirections.actionSwitchToNews()

        fun actionSwitchToTimelogBasic() = MainNavGraphTimelogBasicDirections.actionSwitchToTimelogBasic()

        fun actionSwitchToTimelogQR() = MainNavGraphTimelogBasicDirections.actionSwitchToTimelogQR()

        fun actionSwitchToTimelogWV() = MainNavGraphTimelogBasicDirections.actionSwitchToTimelogWV()

        fun actionSwitchToDocuments() = MainNavGraphTimelogBasicDirections.actionSwitchToDocuments()

        fun actionSwitchToDocumentExplorer() = MainNavGraphTimelogBasicDirections.actionSwitchToDocumentExplorer()

        fun actionSwitchToPhonebook() = MainNavGraphTimelogBasicDirections.actionSwitchToPhonebook()

        fun actionSwitchToJobs() = MainNavGraphTimelogBasicDirections.actionSwitchToJobs()

        fun actionSwitchToSurveys() = MainNavGraphTimelogBasicDirections.actionSwitchToSurveys()

        fun actionSwitchToEnrollments() = MainNavGraphTimelogBasicDirections.actionSwitchToEnrollments()

        fun actionSwitchToSurveysWV() = MainNavGraphTimelogBasicDirections.actionSwitchToSurveysWV()

        fun actionSwitchToAbsence() = MainNavGraphTimelogBasicDirections.actionSwitchToAbsence()

        fun actionSwitchToDamageReport() = MainNavGraphTimelogBasicDirections.actionSwitchToDamageReport()

        fun actionSwitchToLeads() = MainNavGraphTimelogBasicDirections.actionSwitchToLeads()

        fun actionSwitchToTasks() = MainNavGraphTimelogBasicDirections.actionSwitchToTasks()

        fun actionSwitchToProfile() = MainNavGraphTimelogBasicDirections.actionSwitchToProfile()

        fun actionSwitchToLogin() = MainNavGraphTimelogBasicDirections.actionSwitchToLogin()

        /**
         * When the caller gives no id, the notification functions pass -1; any id, given or
         * default, reaches the shared function unchanged.
         */
        fun actionOpenNewsFromNotification(newsId: Long =-1) = MainNavGraphTimelogBasicDirections.actionOpenNewsFromNotification(newsId)

        fun actionOpenJobFromNotification(jobId: Long =-1) = MainNavGraphTimelogBasicDirections.actionOpenJobFromNotification(jobId)

        fun actionOpenAbsenceFromNotification(absenceId: Long = -1) = MainNavGraphTimelogBasicDirections.actionOpenAbsenceFromNotification(absenceId)

        fun actionOpenTaskFromNotification(taskId: Long = -1) = MainNavGraphTimelogBasicDirections.actionOpenTaskFromNotification(taskId)

        fun actionOpenSurveyFromNotification(surveyId: Long = -1) = MainNavGraphTimelogBasicDirections.actionOpenSurveyFromNotification(surveyId)

        fun actionOpenEnrollmentFromNotification(enrollmentId: Long = -1) = MainNavGraphTimelogBasicDirections.actionOpenEnrollmentFromNotification(enrollmentId)
    }
}
