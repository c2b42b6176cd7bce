/*
 * Provides the news detail screen with its navigation actions. Each factory function returns the
 * NavDirections built by the MainNavGraphNewsDirections function of the same name, so the screen
 * reuses those shared actions instead of defining its own. Nothing is cached or changed on the
 * way, and each call returns whatever the delegate returns. The notification actions take an id
 * that defaults to -1L when the caller leaves it out.
 */
package ch.garrenia.zeiterfassung.activities.main.news.detail

import androidx.navigation.NavDirections

import ch.garrenia.zeiterfassung.MainNavGraphNewsDirections

/**
 * The private constructor prevents instances, so these factories are reached only through the
 * companion, as NewsDetailFragmentDirections.actionSwitchToNews() and so on.
 */
class NewsDetailFragmentDirections private constructor() {
  companion object {

    /**
     * Every parameterless factory from here down to actionSwitchToLogin has the same shape: it
     * forwards to the matching MainNavGraphNewsDirections call and returns that result.
     */
    fun actionSwitchToQualityReport(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToQualityReport()
    }

    fun actionSwitchToNews(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToNews()
    }

    fun actionSwitchToTimelogBasic(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToTimelogBasic()
    }

    fun actionSwitchToTimelogQR(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToTimelogQR()
    }

    fun actionSwitchToTimelogWV(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToTimelogWV()
    }

    fun actionSwitchToDocuments(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToDocuments()
    }

    fun actionSwitchToDocumentExplorer(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToDocumentExplorer()
    }

    fun actionSwitchToPhonebook(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToPhonebook()
    }

    fun actionSwitchToJobs(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToJobs()
    }

    fun actionSwitchToSurveys(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToSurveys()
    }

    fun actionSwitchToEnrollments(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToEnrollments()
    }

    fun actionSwitchToSurveysWV(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToSurveysWV()
    }

    fun actionSwitchToAbsence(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToAbsence()
    }

    fun actionSwitchToDamageReport(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToDamageReport()
    }

    fun actionSwitchToLeads(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToLeads()
    }

    fun actionSwitchToTasks(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToTasks()
    }

    fun actionSwitchToProfile(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToProfile()
    }

    fun actionSwitchToLogin(): NavDirections {
      return MainNavGraphNewsDirections.actionSwitchToLogin()
    }

    /**
     * The id is passed on unchanged. A call with no argument sends -1L, and the receiving
     * destination decides what that value means.
     */
    fun actionOpenNewsFromNotification(newsId: Long = -1L): NavDirections {
      return MainNavGraphNewsDirections.actionOpenNewsFromNotification(newsId)
    }

    /**
     * Follows the same pattern as actionOpenNewsFromNotification, with the job id forwarded and
     * -1L used when it is omitted.
     */
    fun actionOpenJobFromNotification(jobId: Long = -1L): NavDirections {
      return MainNavGraphNewsDirections.actionOpenJobFromNotification(jobId)
    }

    /**
     * Forwards the absence id as given, or -1L when none is supplied.
     */
    fun actionOpenAbsenceFromNotification(absenceId: Long = -1L): NavDirections {
      return MainNavGraphNewsDirections.actionOpenAbsenceFromNotification(absenceId)
    }

    /**
     * Forwards the task id as given, or -1L when none is supplied.
     */
    fun actionOpenTaskFromNotification(taskId: Long = -1L): NavDirections {
      return MainNavGraphNewsDirections.actionOpenTaskFromNotification(taskId)
    }

    /**
     * Forwards the survey id as given, or -1L when none is supplied.
     */
    fun actionOpenSurveyFromNotification(surveyId: Long = -1L): NavDirections {
      return MainNavGraphNewsDirections.actionOpenSurveyFromNotification(surveyId)
    }

    /**
     * Forwards the enrollment id as given, or -1L when none is supplied.
     */
    fun actionOpenEnrollmentFromNotification(enrollmentId: Long = -1L): NavDirections {
      return MainNavGraphNewsDirections.actionOpenEnrollmentFromNotification(enrollmentId)
    }
  }
}
