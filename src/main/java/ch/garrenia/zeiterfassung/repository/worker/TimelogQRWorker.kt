/*
 * Runs as a background job that reads a timelog QR record and an auth token from its input data as
 * JSON. It then tries to swap the token for one loaded by the application's repository manager,
 * and sends the record with that token's access token. Missing input or JSON that parses to null,
 * a deactivated user, or no result from the send ends in failure, tagged by a failure_type string.
 */
package ch.garrenia.zeiterfassung.repository.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import ch.garrenia.zeiterfassung.IntranetApplication
import ch.garrenia.zeiterfassung.data.AuthToken
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.repository.remote.data.timelogQR.RemoteTimelogInfo
import com.squareup.moshi.Moshi

class TimelogQRWorker(context: Context, workerParameters: WorkerParameters): CoroutineWorker(context, workerParameters) {
    private val moshi: Moshi by lazy { createMoshi() }
    override suspend fun doWork(): Result {
        val jsonRemoteTimelogInfoString = inputData.getString("timelogQR Info")
        val jsonRemoteTimelogInfo: RemoteTimelogInfo =
            jsonRemoteTimelogInfoString?.let {
                moshi.adapter(RemoteTimelogInfo::class.java).fromJson(jsonRemoteTimelogInfoString)
            }?: return Result.failure(workDataOf("failure_type" to "data invalid"))

        val jsonAuthTokenString = inputData.getString("auth_token")
        // This is a var because the loaded token may replace it; if the load yields null, the
        // token from the input is kept.
        var authToken: AuthToken =
            jsonAuthTokenString?.let {
                moshi.adapter(AuthToken::class.java).fromJson(jsonAuthTokenString)
            }?: return Result.failure(workDataOf("failure_type" to "data invalid"))

        try {
            (applicationContext as? IntranetApplication)?.let { application ->
                application.repositoryManager?.loadValidAuthToken(authToken, false)?.let { authToken=it }
            }
        } catch (e: UserDeactivatedException) {
            return Result.failure(workDataOf("failure_type" to "user deactivated"))
        }

        // The method falls back to the "returned null" failure when the context is not an
        // IntranetApplication, when it has no repository manager, or when the send returns null.
        return try {
            (applicationContext as? IntranetApplication)?.repositoryManager?.sendTimelogQRInfo(
                jsonRemoteTimelogInfo,
                authToken.accessToken
            )
        } catch (e: UserDeactivatedException) {
            return Result.failure(workDataOf("failure_type" to "user deactivated"))
        } ?: Result.failure(workDataOf("failure_type" to "returned null"))

    }
}
