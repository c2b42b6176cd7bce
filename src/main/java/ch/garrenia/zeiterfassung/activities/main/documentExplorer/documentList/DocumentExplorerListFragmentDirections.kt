/*
 * Builds the NavDirections objects that the document explorer list screen can navigate with. The
 * private data class is the only action defined here: it carries an optional directory path and
 * title and packs them into a Bundle under action_document_explorer_openDirectory. Every other
 * companion method forwards unchanged to MainNavGraphDocumentExplorerDirections, which gives this
 * screen the same global switch actions and notification openers. Because the constructor is
 * private, callers reach everything through the companion, and each call returns a new directions
 * object.
 */
package ch.garrenia.zeiterfassung.activities.main.documentExplorer.documentList

import android.os.Bundle
import androidx.navigation.NavDirections
import ch.garrenia.zeiterfassung.MainNavGraphDocumentExplorerDirections
import ch.garrenia.zeiterfassung.R

class DocumentExplorerListFragmentDirections private constructor() {
  /**
   * Being a data class gives equals and hashCode over the path and title, so two open-directory
   * directions with the same arguments compare equal.
   */
  private data class ActionDocumentExplorerOpenDirectory(
    val directoryPath: String? = null,
    val directoryTitle: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_document_explorer_openDirectory

    /**
     * The Bundle is rebuilt on every read. Null arguments are still written as null strings under
     * their keys, so the receiving destination must read the same two keys, "directoryPath" and
     * "directoryTitle".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("directoryPath", this.directoryPath)
        result.putString("directoryTitle", this.directoryTitle)
        return result
      }
  }

  companion object {
    public
        /**
         * Both arguments default to null. For example, calling
         * actionDocumentExplorerOpenDirectory() with no arguments yields a bundle whose two keys
         * both hold null, not an empty bundle.
         */
        fun actionDocumentExplorerOpenDirectory(directoryPath: String? = null,
        directoryTitle: String? = null): NavDirections =
        ActionDocumentExplorerOpenDirectory(directoryPath, directoryTitle)

    /**
     * This and the switch methods after it take no arguments and return whatever the graph-level
     * directions class builds, with no change added here.
     */
    public fun actionSwitchToQualityReport(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToQualityReport()

    public fun actionSwitchToNews(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToNews()

    public fun actionSwitchToTimelogBasic(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToTimelogBasic()

    public fun actionSwitchToTimelogQR(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToTimelogQR()

    public fun actionSwitchToTimelogWV(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToTimelogWV()

    public fun actionSwitchToDocuments(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToDocuments()

    public fun actionSwitchToDocumentExplorer(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToDocumentExplorer()

    public fun actionSwitchToPhonebook(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToPhonebook()

    public fun actionSwitchToJobs(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToJobs()

    public fun actionSwitchToSurveys(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToSurveys()

    public fun actionSwitchToEnrollments(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToEnrollments()

    public fun actionSwitchToSurveysWV(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToSurveysWV()

    public fun actionSwitchToAbsence(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToAbsence()

    public fun actionSwitchToDamageReport(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToDamageReport()

    public fun actionSwitchToLeads(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToLeads()

    public fun actionSwitchToTasks(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToTasks()

    public fun actionSwitchToProfile(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToProfile()

    public fun actionSwitchToLogin(): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionSwitchToLogin()

    public
        /**
         * When the caller has no id, it defaults to -1L and is passed through unchanged. The other
         * five FromNotification helpers below use the same default.
         */
        fun actionOpenNewsFromNotification(newsId: Long = -1L): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionOpenNewsFromNotification(newsId)

    public
        fun actionOpenJobFromNotification(jobId: Long = -1L): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionOpenJobFromNotification(jobId)

    public
        fun actionOpenAbsenceFromNotification(absenceId: Long = -1L): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionOpenAbsenceFromNotification(absenceId)

    public
        fun actionOpenTaskFromNotification(taskId: Long = -1L): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionOpenTaskFromNotification(taskId)

    public
        fun actionOpenSurveyFromNotification(surveyId: Long = -1L): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionOpenSurveyFromNotification(surveyId)

    public
        /**
         * The enrollment id is forwarded as given, so this screen adds nothing of its own to the
         * graph-level action.
         */
        fun actionOpenEnrollmentFromNotification(enrollmentId: Long = -1L): NavDirections =
        MainNavGraphDocumentExplorerDirections.actionOpenEnrollmentFromNotification(enrollmentId)
  }
}
