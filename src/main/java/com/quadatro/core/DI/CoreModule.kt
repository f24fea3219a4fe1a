/*
 * Builds the Retrofit used for OrganizerApi on an OkHttp client that speaks only HTTP/1.1, has a
 * token authenticator and runs three application interceptors. apiService is the shared state:
 * ApiServiceProvider writes it after it creates the service, and the authenticator reads it only
 * when it runs. On every request the interceptor reads the base URL and the access token again
 * from ApiPrefs.
 */
package com.quadatro.core.DI

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.system.extensions.logResponse
import com.quadatro.core.system.extensions.logRequest
import com.quadatro.core.system.network.TokenAuthenticator
import com.quadatro.core.system.network.ResponseBodyInterceptor
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.ApiCall
import com.test.viewtracker.internal.util.TrackerPreferences
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

@Suppress("unused")
class CoreModule(
    val application: Application,
    onTokenExpired: () -> Unit,
    onLogout: () -> Unit,
) {

    val onTokenExpired = onTokenExpired

    val onLogout = onLogout

    // Store built service to process token expiration
    @Volatile
    lateinit var apiService: OrganizerApi

    fun provideRetrofitInterface(context: Context): Retrofit {
        // Http client settings
        val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder().apply {

            // Only HTTP/1.1 is offered, so OkHttp never negotiates HTTP/2 with the server.
            protocols(listOf(Protocol.HTTP_1_1))

            writeTimeout(180, TimeUnit.SECONDS)
            readTimeout(180, TimeUnit.SECONDS)
            // The lambda delays reading the lateinit apiService until authentication runs. A read
            // before ApiServiceProvider.get has set it throws
            // UninitializedPropertyAccessException.
            authenticator(
                TokenAuthenticator(
                    { apiService },
                    onTokenExpired,
                    onLogout
                )
            )
            // Application interceptors run in the order they are added. The tracker therefore logs
            // the request after the URL and headers are rewritten, and it sees the response before
            // ResponseBodyInterceptor does on the way back.
            interceptors().add(ResponseBodyInterceptor())
            interceptors().add(AuthHeaderInterceptor(context)) // Rewrites the url and adds headers
            interceptors().add(TrackerLoggingInterceptor())

        }
        val client = clientBuilder.build()

        return Retrofit.Builder()
            .apply {
                // The interceptor rebuilds each URL from the current base URL, so a base URL
                // changed in ApiPrefs applies without rebuilding Retrofit.
                baseUrl(OrganizerApi.ApiPrefs.getBaseUrl())
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Retrofit uses the first converter that accepts a type, so String and primitive
                // bodies stay raw and all other types go through Gson.
                addConverterFactory(ScalarsConverterFactory.create())
                addConverterFactory(GsonConverterFactory.create(Gson()))
                client(client)
            }
            .build()
    }

    /**
     * Interceptor that modifies existing url dynamically
     */
    class AuthHeaderInterceptor(val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val original = chain.request()  //Retrieve request

            // Extract the path after the host from the full URL
            val originalHttpUrl: HttpUrl = original.url
            // Cuts the URL string at the first occurrence of the host plus a separator. If that
            // text is absent, substringAfter returns the whole URL.
            val path = originalHttpUrl
                .toString()
                .substringAfter(originalHttpUrl.host + strings.StringDecoder.decode(-155751374318543L))

            // Paths matching the prefix are requested as they are
            if (path.startsWith(strings.StringDecoder.decode(-155759964253135L))) {
                // In this branch the remainder becomes the entire URL, so it must parse as an
                // absolute http or https URL or Request.Builder.url throws. No headers are added.
                val builder = original.newBuilder() // To add header
                builder.url(path)
                return chain.proceed(builder.build())
            }

            // A null token selects the branch that sends no token header. Both branches rewrite
            // the URL the same way.
            val token: String? = OrganizerApi.ApiPrefs.getAccessToken()

            if (token != null) {
                val builder = original.newBuilder() // To add header
                builder.url(OrganizerApi.ApiPrefs.getBaseUrl() + path)

                // header replaces any value already set under that name, so these override headers
                // declared on the endpoint instead of duplicating them.
                builder.header(strings.StringDecoder.decode(-155841568631759L), strings.StringDecoder.decode(-155901698173903L) + token)
                builder.header(strings.StringDecoder.decode(-155936057912271L), strings.StringDecoder.decode(-156004777389007L))
                builder.header(strings.StringDecoder.decode(-156026252225487L), strings.StringDecoder.decode(-156094971702223L))
                builder.header(strings.StringDecoder.decode(-156129331440591L), strings.StringDecoder.decode(-156193755950031L))
                builder.header(strings.StringDecoder.decode(-156228115688399L), strings.StringDecoder.decode(-156283950263247L))
                // The session id is read through a new TrackerPreferences on each request.
                builder.header(strings.StringDecoder.decode(-156322604968911L), TrackerPreferences(context).sessionId)

                return chain.proceed(builder.build())
            } else {
                val builder = original.newBuilder() // To add header
                builder.url(OrganizerApi.ApiPrefs.getBaseUrl() + path)

                builder.header(strings.StringDecoder.decode(-156374144576463L), strings.StringDecoder.decode(-156442864053199L))
                builder.header(strings.StringDecoder.decode(-156464338889679L), strings.StringDecoder.decode(-156533058366415L))
                builder.header(strings.StringDecoder.decode(-156567418104783L), strings.StringDecoder.decode(-156631842614223L))
                builder.header(strings.StringDecoder.decode(-156666202352591L), strings.StringDecoder.decode(-156722036927439L))
                builder.header(strings.StringDecoder.decode(-156760691633103L), TrackerPreferences(context).sessionId)

                return chain.proceed(builder.build())
            }
        }
    }

    /**
     * Logs each completed call to Tracker with a summary of the request and the status code,
     * followed by the response text or only the body length.
     */
    class TrackerLoggingInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            // Capture request details
            val httpUrl: HttpUrl = request.url

            // Proceed with the request and capture response details
            val response = chain.proceed(request)

            // Responses of urls matching a key are logged by body length only
            val logResponseBody = OrganizerApi.ApiPrefs.keys.none { httpUrl.toString().contains(it) }

            // This runs only after proceed returns, so a call that throws IOException is never
            // logged. contentLength can be -1 when the length is unknown, or null when there is no
            // body, and that value is joined as text.
            Tracker.logEvent(
                ApiCall(
                    request.logRequest(5000),
                    "${response.code} ${if (!logResponseBody) {
                        val contentLength = response.body?.contentLength()

                        strings.StringDecoder.decode(-156838001044431L) + contentLength + strings.StringDecoder.decode(-156868065815503L)
                    } else response.logResponse(5000)}"
                )
            )

            return response
        }
    }

}
