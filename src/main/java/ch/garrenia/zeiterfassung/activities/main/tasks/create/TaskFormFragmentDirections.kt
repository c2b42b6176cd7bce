/*
 * Navigation actions that can be taken from TaskFormFragment, exposed through the companion object
 * of a class with a private constructor. The task-submit action is built here by the private
 * ActionTaskSubmit data class, which pairs R.id.action_task_submit with a taskId argument. Every
 * other function forwards to MainNavGraphTasksDirections and returns its result unchanged.
 */
package ch.garrenia.zeiterfassung.activities.main.tasks.create

import android.os.Bundle

import androidx.navigation.NavDirections

import ch.garrenia.zeiterfassung.MainNavGraphTasksDirections
import ch.garrenia.zeiterfassung.R

class TaskFormFragmentDirections private constructor() {
    /**
     * Because this is a data class, two instances with the same taskId compare equal. taskId
     * defaults to -1 when no id is given.
     */
    private data class ActionTaskSubmit(val taskId: Long = -1) : NavDirections {
        /**
         * This is the fixed action id that navigation resolves to find the submit target.
         */
        override val actionId: Int =
                R.id.action_task_submit

        /**
         * This is a getter, so each read builds a new Bundle, and changing a returned Bundle does
         * not affect later reads. For example, ActionTaskSubmit(42).arguments yields a Bundle
         * whose "taskId" entry is 42L, and the destination must read it under that same key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("taskId", this.taskId)
            return result
        }
    }

    companion object {
        /**
         * This is the only action constructed in this class. Its default of -1 matches the one on
         * ActionTaskSubmit, so both give the same taskId when the argument is omitted.
         */
        fun actionTaskSubmit(taskId: Long = -1): NavDirections =
                ActionTaskSubmit(taskId)

        /**
         * These switch actions delegate to MainNavGraphTasksDirections without any arguments.
         */
        fun actionSwitchToQualityReport(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToQualityReport()

        fun actionSwitchToNews(): NavDirections = MainNavGraphTasksDirections.actionSwitchToNews()

        fun actionSwitchToTimelogBasic(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToTimelogBasic()

        fun actionSwitchToTimelogQR(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToTimelogQR()

        fun actionSwitchToTimelogWV(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToTimelogWV()

        fun actionSwitchToDocuments(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToDocuments()

        fun actionSwitchToDocumentExplorer(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToDocumentExplorer()

        fun actionSwitchToPhonebook(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToPhonebook()

        fun actionSwitchToJobs(): NavDirections = MainNavGraphTasksDirections.actionSwitchToJobs()

        fun actionSwitchToSurveys(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToSurveys()

        fun actionSwitchToEnrollments(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToEnrollments()

        fun actionSwitchToSurveysWV(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToSurveysWV()

        fun actionSwitchToAbsence(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToAbsence()

        fun actionSwitchToDamageReport(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToDamageReport()

        fun actionSwitchToLeads(): NavDirections = MainNavGraphTasksDirections.actionSwitchToLeads()

        fun actionSwitchToTasks(): NavDirections = MainNavGraphTasksDirections.actionSwitchToTasks()

        fun actionSwitchToProfile(): NavDirections =
                MainNavGraphTasksDirections.actionSwitchToProfile()

        fun actionSwitchToLogin(): NavDirections = MainNavGraphTasksDirections.actionSwitchToLogin()

        fun actionOpenNewsFromNotification(newsId: Long = -1): NavDirections =
                MainNavGraphTasksDirections.actionOpenNewsFromNotification(newsId)

        fun actionOpenJobFromNotification(jobId: Long = -1): NavDirections =
                MainNavGraphTasksDirections.actionOpenJobFromNotification(jobId)

        fun actionOpenAbsenceFromNotification(absenceId: Long = -1): NavDirections =
                MainNavGraphTasksDirections.actionOpenAbsenceFromNotification(absenceId)

        /**
         * Unlike actionTaskSubmit, this forwards taskId to the graph-level notification action
         * rather than building ActionTaskSubmit here.
         */
        fun actionOpenTaskFromNotification(taskId: Long = -1): NavDirections =
                MainNavGraphTasksDirections.actionOpenTaskFromNotification(taskId)

        fun actionOpenSurveyFromNotification(surveyId: Long = -1): NavDirections =
                MainNavGraphTasksDirections.actionOpenSurveyFromNotification(surveyId)

        fun actionOpenEnrollmentFromNotification(enrollmentId: Long = -1): NavDirections =
                MainNavGraphTasksDirections.actionOpenEnrollmentFromNotification(enrollmentId)
    }
}
