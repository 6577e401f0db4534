/*
 * Persists login state in the user_session preferences: the user as Gson JSON, the access token
 * and logged-in flag through AccountSession, and the first-launch flag. Writes use apply, so they
 * are saved in the background, and reads in the same process see them at once.
 */
package com.obnevel.youqiplatform.app.util

import android.content.Context
import com.google.gson.Gson
import com.obnevel.youqiplatform.data.model.bean.UserInfo
import me.xiaoyang.base.base.appContext

/**
 * The signed-in user, the first-launch flag and the account session, kept in SharedPreferences so that
 * they outlive the process.
 */
object UserSession {
    private val prefs get() = appContext.getSharedPreferences("user_session", Context.MODE_PRIVATE)

    /** The token and the logged-in flag. */
    val accountSession = AccountSession()

    fun setFirstLaunch(first: Boolean) = prefs.edit().putBoolean("first_launch", first).apply()

    fun getUserInfo(): UserInfo? =
        prefs.getString("user", null)?.let { Gson().fromJson(it, UserInfo::class.java) }

    /**
     * Passing null stores a null string, which removes the saved user, so getUserInfo then returns
     * null.
     */
    fun setUser(user: UserInfo?) =
        prefs.edit().putString("user", user?.let { Gson().toJson(it) }).apply()

    /** The Authorization value of the api/ calls: the bearer scheme and the saved token. */
    fun getServiceKey(): String = "Bearer " + accountSession.getAccessToken()

    class AccountSession {
        fun saveToken(token: String) = prefs.edit().putString("access_token", token).apply()

        fun getAccessToken(): String = prefs.getString("access_token", "")!!

        fun setLoggedIn(loggedIn: Boolean) = prefs.edit().putBoolean("logged_in", loggedIn).apply()

        fun isLoggedIn(): Boolean = prefs.getBoolean("logged_in", false)
    }
}
