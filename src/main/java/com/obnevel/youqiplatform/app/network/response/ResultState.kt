package com.obnevel.youqiplatform.app.network.response

/**
 * The outcome of a request whose reply the screen only reports: success, the data, and the error message.
 */
data class ResultState<T>(val isSuccess: Boolean, val data: T, val error: String? = null)
