/*
 * OkHttp interceptor that runs on every request before it is sent and may replace it with a copy
 * carrying an Authorization header.
 */
package ch.garrenia.zeiterfassung.repository.remote

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the bearer token to every request unless its tag is AuthorizationType.NONE.
 */
class AuthorizationInterceptor(
    private val loadValidAccessToken: suspend () -> String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A request without this tag gives null here, so it gets the token too.
        if (request.tag(RemoteManager.AuthorizationType::class.java) == RemoteManager.AuthorizationType.NONE) {
            return chain.proceed(request)
        }
        // intercept cannot suspend, so runBlocking holds this OkHttp thread until the loader
        // yields a token.
        val accessToken = runBlocking { loadValidAccessToken() }
        return chain.proceed(
            request.newBuilder().header("Authorization", "Bearer $accessToken").build()
        )
    }
}
