/*
 * Retrofit endpoints that stream document files, by default PDFs, as raw response bodies.
 */
package ch.garrenia.zeiterfassung.repository.remote

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Tag
import retrofit2.http.Url

interface DocumentsClient {
    @GET
    @Streaming
    fun loadDocumentFile(
        @Url url: String,
        @Header("Accept") expectedMimeType: String = "application/pdf",
        @Tag authorizationType: RemoteManager.AuthorizationType = RemoteManager.AuthorizationType.ACCESS_TOKEN
    ): Call<ResponseBody>

    @Streaming
    @Headers("Accept: application/pdf")
    @GET("/api/reports/pdf/{submission_id}")
    fun loadQualitySubmissionPDF(
        @Path("submission_id") submissionId: Long,
        @Tag authorizationType: RemoteManager.AuthorizationType = RemoteManager.AuthorizationType.ACCESS_TOKEN
    ): Call<ResponseBody>

}
