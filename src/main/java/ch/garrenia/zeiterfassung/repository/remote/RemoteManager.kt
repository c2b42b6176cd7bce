/*
 * Builds Retrofit clients that share one OkHttp setup: logging, 20-second connect and read
 * timeouts, an authorization network interceptor fed by loadValidAccessToken, and a check that
 * turns any 401 into UserDeactivatedException. The data client adds scalar and Moshi converters
 * and forces a JSON Accept header. The documents client keeps raw bodies and the Accept header set
 * per call.
 */
package ch.garrenia.zeiterfassung.repository.remote

import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.repository.worker.createMoshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

object RemoteManager {

    fun createDataClient(baseUrl: String,
                         isDebug: Boolean,
                         loadValidAccessToken: suspend () -> String): RetrofitClient {
        val retrofit: Retrofit =
            createRetrofitClient(
                true,
                baseUrl,
                isDebug,
                loadValidAccessToken
            )
        return retrofit.create(RetrofitClient::class.java)
    }

    fun createDocumentsClient(baseUrl: String,
                              isDebug: Boolean,
                              loadValidAccessToken: suspend () -> String): DocumentsClient {
        val retrofit: Retrofit =
            createRetrofitClient(
                false,
                baseUrl,
                isDebug,
                loadValidAccessToken
            )
        return retrofit.create(DocumentsClient::class.java)
    }

    enum class AuthorizationType {
        ACCESS_TOKEN,
        NONE
    }

    private fun createRetrofitClient(
        isDataClient: Boolean,
        baseUrl: String,
        isDebug: Boolean,
        loadValidAccessToken: suspend () -> String
    ): Retrofit {
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        // Converter order matters: Retrofit asks the scalars converter first, so String and
        // primitive bodies skip Moshi. The documents client gets no converter and can only return
        // built-in types such as ResponseBody.
        if (isDataClient) {
            builder.addConverterFactory(ScalarsConverterFactory.create())
            builder.addConverterFactory(MoshiConverterFactory.create(createMoshi()))
        }
        builder.client(
            createOkHttpClient(
                isDataClient,
                isDebug,
                loadValidAccessToken
            )
        )
        return builder.build()
    }

    private fun createOkHttpClient(
        setJsonHeader: Boolean,
        isDebug: Boolean,
        loadValidAccessToken: suspend () -> String
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()
        // Added first among the application interceptors, so it logs each request before the JSON
        // Accept header and the network-level authorization are applied.
        builder.addInterceptor(interceptor.setLevel(getLogLevel(isDebug)))

        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)

        if (setJsonHeader) {
            builder.addInterceptor { chain -> addJsonHeader(chain) }
        }

        // Network interceptors run after every application interceptor, once per network attempt,
        // so this one also sees redirects and follow-up requests.
        builder.addNetworkInterceptor(
            AuthorizationInterceptor(
                loadValidAccessToken
            )
        )
        // As the last application interceptor, it inspects the final response after any retries
        // and redirects.
        builder.addInterceptor { chain -> detectUnauthorized(chain) }
        return builder.build()
    }

    /**
     * BODY logs headers and full bodies in debug builds; otherwise nothing is logged.
     */
    private fun getLogLevel(isDebug: Boolean): HttpLoggingInterceptor.Level {
        if (isDebug) {
            return HttpLoggingInterceptor.Level.BODY
        }

        return HttpLoggingInterceptor.Level.NONE
    }

    private fun addJsonHeader(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any Accept header the call set, so data endpoints always ask for JSON.
        builder.header("Accept", "application/json")
        return chain.proceed(builder.build())
    }

    @Throws(IOException::class)
    private fun detectUnauthorized(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code
        if (code == 401) {
            Timber.i(
                "user seems to be deactivated. code: ${response.code}, message: ${response.message}"
            )
            // Closing releases the connection before the throw, because the caller never receives
            // this response to close it.
            response.close()
            throw UserDeactivatedException("request returned a 401")
        }
        return response
    }
}
