/*
 * Builds one Retrofit client for the app, created on first use and shared by every call, and
 * exposes the ApiService made from it. Its OkHttp client keeps cookies in memory only, so a login
 * session survives between requests but not a restart.
 */
package com.obnevel.youqiplatform.app.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The server calls, made through [NetworkApi.instance]. */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.instance.getApi(ApiService::class.java)
}

/**
 * Retrofit over OkHttp and Gson. The server's address is the one setting `youqi.baseUrl` (a system property,
 * ending in "/"); without it the app talks to a server on this machine.
 */
class NetworkApi private constructor() {
    val cookieJar = MemoryCookieJar()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("youqi.baseUrl", "http://localhost:8080/"))
        .client(
            OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> getApi(service: Class<T>): T = retrofit.create(service)

    /** Keeps the server's cookies for this run; clear() forgets them on log-out. */
    class MemoryCookieJar : CookieJar {
        private val cookies = mutableMapOf<String, Cookie>()

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Keyed by domain, path and name, so a new cookie with the same three values replaces
            // the old one.
            cookies.forEach { this.cookies[it.domain + it.path + it.name] = it }
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // Expired cookies are dropped on each request; the rest are sent only when they match
            // the request's URL.
            cookies.values.removeAll { it.expiresAt < System.currentTimeMillis() }
            return cookies.values.filter { it.matches(url) }
        }

        @Synchronized
        fun clear() = cookies.clear()
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }
}
