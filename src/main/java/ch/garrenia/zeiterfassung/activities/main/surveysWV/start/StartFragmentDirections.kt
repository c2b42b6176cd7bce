/*
 * Navigation actions that can be taken from StartFragment, gathered in the companion object of a
 * class that cannot be instantiated. Every function forwards to the function of the same name in
 * MainNavGraphSurveysWvDirections and returns that NavDirections unchanged. The target
 * destinations and any arguments are therefore decided by that graph-level class, not here.
 */
package ch.garrenia.zeiterfassung.activities.main.surveysWV.start

import androidx.navigation.NavDirections

import ch.garrenia.zeiterfassung.MainNavGraphSurveysWvDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class StartFragmentDirections private constructor() {
    companion object {
        /**
         * The switch actions take no arguments, so each one just returns the graph-level direction
         * object for its section.
         */
        fun actionSwitchToQualityReport(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToQualityReport()

        fun actionSwitchToNews(): NavDirections = MainNavGraphSurveysWvDirections.actionSwitchToNews()

        fun actionSwitchToTimelogBasic(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToTimelogBasic()

        fun actionSwitchToTimelogQR(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToTimelogQR()

        fun actionSwitchToTimelogWV(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToTimelogWV()

        fun actionSwitchToDocuments(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToDocuments()

        fun actionSwitchToDocumentExplorer(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToDocumentExplorer()

        fun actionSwitchToPhonebook(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToPhonebook()

        fun actionSwitchToJobs(): NavDirections = MainNavGraphSurveysWvDirections.actionSwitchToJobs()

        fun actionSwitchToSurveys(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToSurveys()

        fun actionSwitchToEnrollments(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToEnrollments()

        fun actionSwitchToSurveysWV(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToSurveysWV()

        fun actionSwitchToAbsence(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToAbsence()

        fun actionSwitchToDamageReport(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToDamageReport()

        fun actionSwitchToLeads(): NavDirections = MainNavGraphSurveysWvDirections.actionSwitchToLeads()

        fun actionSwitchToTasks(): NavDirections = MainNavGraphSurveysWvDirections.actionSwitchToTasks()

        fun actionSwitchToProfile(): NavDirections =
                MainNavGraphSurveysWvDirections.actionSwitchToProfile()

        fun actionSwitchToLogin(): NavDirections = MainNavGraphSurveysWvDirections.actionSwitchToLogin()

        /**
         * The open-from-notification actions take an id that defaults to -1 when the caller omits
         * it. The value is passed through as is to MainNavGraphSurveysWvDirections, which decides
         * how it is carried.
         */
        fun actionOpenNewsFromNotification(newsId: Long = -1): NavDirections =
                MainNavGraphSurveysWvDirections.actionOpenNewsFromNotification(newsId)

        fun actionOpenJobFromNotification(jobId: Long = -1): NavDirections =
                MainNavGraphSurveysWvDirections.actionOpenJobFromNotification(jobId)

        fun actionOpenAbsenceFromNotification(absenceId: Long = -1): NavDirections =
                MainNavGraphSurveysWvDirections.actionOpenAbsenceFromNotification(absenceId)

        fun actionOpenTaskFromNotification(taskId: Long = -1): NavDirections =
                MainNavGraphSurveysWvDirections.actionOpenTaskFromNotification(taskId)

        fun actionOpenSurveyFromNotification(surveyId: Long = -1): NavDirections =
                MainNavGraphSurveysWvDirections.actionOpenSurveyFromNotification(surveyId)

        /**
         * Like the other notification actions, enrollmentId is forwarded unchecked, so passing -1
         * explicitly gives the same result as calling with no argument.
         */
        fun actionOpenEnrollmentFromNotification(enrollmentId: Long = -1): NavDirections =
                MainNavGraphSurveysWvDirections.actionOpenEnrollmentFromNotification(enrollmentId)
    }
}
