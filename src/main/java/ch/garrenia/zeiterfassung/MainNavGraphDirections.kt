/*
 * Turns the main navigation graph's global actions into NavDirections objects that a caller hands
 * to a NavController to navigate. The argument-free "switch" actions wrap a fixed resource action
 * id in ActionOnlyNavDirections. Each "open from notification" action takes one Long id,
 * defaulting to -1, and returns a private data class that reports its action id and writes that id
 * into a Bundle under a fixed key. No state is kept, and every call returns a new, independent
 * object.
 */
package ch.garrenia.zeiterfassung

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instances, so all access goes through the companion object's
 * factory functions.
 */
class MainNavGraphDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds only the action id and supplies an empty Bundle as arguments,
     * so the destination receives no values from this call.
     */
    public fun actionSwitchToQualityReport(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToQualityReport)

    public fun actionSwitchToNews(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToNews)

    public fun actionSwitchToTimelogBasic(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToTimelogBasic)

    public fun actionSwitchToTimelogQR(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToTimelogQR)

    public fun actionSwitchToTimelogWV(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToTimelogWV)

    public fun actionSwitchToDocuments(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToDocuments)

    public fun actionSwitchToDocumentExplorer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_switchToDocumentExplorer)

    public fun actionSwitchToPhonebook(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToPhonebook)

    public fun actionSwitchToJobs(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToJobs)

    public fun actionSwitchToSurveys(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToSurveys)

    public fun actionSwitchToEnrollments(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToEnrollments)

    public fun actionSwitchToSurveysWV(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToSurveysWV)

    public fun actionSwitchToAbsence(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToAbsence)

    public fun actionSwitchToDamageReport(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToDamageReport)

    public fun actionSwitchToLeads(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToLeads)

    public fun actionSwitchToTasks(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToTasks)

    public fun actionSwitchToProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToProfile)

    public fun actionSwitchToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_switchToLogin)

    /**
     * Omitting the argument still produces a directions object whose bundle holds newsId = -1, so
     * actionOpenNewsFromNotification() and actionOpenNewsFromNotification(-1L) build equal
     * objects.
     */
    public fun actionOpenNewsFromNotification(newsId: Long = -1L): NavDirections =
        ActionOpenNewsFromNotification(newsId)

    public fun actionOpenJobFromNotification(jobId: Long = -1L): NavDirections = ActionOpenJobFromNotification(jobId)

    public fun actionOpenAbsenceFromNotification(absenceId: Long = -1L): NavDirections =
        ActionOpenAbsenceFromNotification(absenceId)

    public fun actionOpenTaskFromNotification(taskId: Long = -1L): NavDirections =
        ActionOpenTaskFromNotification(taskId)

    public fun actionOpenSurveyFromNotification(surveyId: Long = -1L): NavDirections =
        ActionOpenSurveyFromNotification(surveyId)

    public fun actionOpenEnrollmentFromNotification(enrollmentId: Long = -1L): NavDirections =
        ActionOpenEnrollmentFromNotification(enrollmentId)
  }

  /**
   * Being a data class gives equality and hashing by the id. Being private keeps creation inside
   * MainNavGraphDirections, where the companion factory is its entry point.
   */
  private data class ActionOpenNewsFromNotification(
    val newsId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_openNewsFromNotification

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes a caller makes to one
        // returned Bundle never show up in later reads.
        val result = Bundle()
        // The receiving destination has to look the value up under this exact key string and read
        // it as a Long; renaming the key on one side alone leaves the value unfound.
        result.putLong("newsId", this.newsId)
        return result
      }
  }

  private data class ActionOpenJobFromNotification(
    val jobId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_openJobFromNotification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same pattern as the news action: one Long under the key jobId, or -1 when
        // the caller passed no id.
        result.putLong("jobId", this.jobId)
        return result
      }
  }

  private data class ActionOpenAbsenceFromNotification(
    val absenceId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_openAbsenceFromNotification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The absence id follows the same key-and-type rule, stored as a Long under absenceId.
        result.putLong("absenceId", this.absenceId)
        return result
      }
  }

  private data class ActionOpenTaskFromNotification(
    val taskId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_openTaskFromNotification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("taskId", this.taskId)
        return result
      }
  }

  private data class ActionOpenSurveyFromNotification(
    val surveyId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_openSurveyFromNotification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("surveyId", this.surveyId)
        return result
      }
  }

  private data class ActionOpenEnrollmentFromNotification(
    val enrollmentId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_openEnrollmentFromNotification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Like the other notification actions, enrollmentId is stored as a Long, so the reading
        // side must fetch it as a Long under this key.
        result.putLong("enrollmentId", this.enrollmentId)
        return result
      }
  }
}
