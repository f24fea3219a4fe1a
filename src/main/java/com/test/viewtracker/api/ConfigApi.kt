package com.test.viewtracker.api

import com.google.gson.Gson

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

import strings.StringDecoder

/**
 * Retrofit service which can make calls to specified URLs with REST Api style
 */
interface ConfigApi {

    /**
     * The leading slash resolves against the host root, dropping any path in the base URL.
     */
    @GET("/config")
    @Headers("Accept: application/json")
    fun fetchConfig(@Query("appid") appId: String): Single<ResponseBody>

    /**
     * Builds the service once and reuses it
     */
    companion object ApiFactory {

        // Built on the first create(). Later calls reuse it but return a new service proxy each
        // time.
        var retrofit: Retrofit? = null

        /** System property that, when set, names the config server in place of the built-in one (tests). */
        const val CONFIG_URL_PROPERTY = "viewtracker.config.url"

        fun create(): ConfigApi {
            if (retrofit == null) {
                val configUrl: String? = System.getProperty(CONFIG_URL_PROPERTY)
                // Certificate pins of the config host
                val hostname = StringDecoder.decode(-985161098783695L)
                val p1 = StringDecoder.decode(-985221228325839L)
                val p2 = StringDecoder.decode(-985444566625231L)
                val p3 = StringDecoder.decode(-985667904924623L)

                // @formatter:off
                val client = OkHttpClient.Builder()
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .addInterceptor(HeaderInterceptor)
                        .apply {
                            // The pins are those of the built-in config host; a server named by the
                            // setting (tests) is reached without them.
                            if (configUrl == null) certificatePinner(CertificatePinner.Builder()
                                .add(hostname, p1)
                                .add(hostname, p2)
                                .add(hostname, p3)
                                .build())
                        }
                        .build()
                // Responses stay raw ResponseBody. Decoding is done by RemoteConfigDecoder, not by
                // Gson here.
                retrofit = Retrofit.Builder()
                        .baseUrl(configUrl ?: StringDecoder.decode(-984237680815055L))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(Gson()))
                        .client(client)
                        .build()
            }
            return retrofit!!.create(ConfigApi::class.java)
        }
    }
}
