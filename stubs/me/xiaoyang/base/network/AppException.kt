// Stand-in for the me.xiaoyang.base MVVM library (not served by any registry): the request error.
package me.xiaoyang.base.network

/** A failed request: the server's error code and message, or a local one for network and parse errors. */
class AppException(val errorCode: Int, val errorMsg: String, cause: Throwable? = null) : Exception(errorMsg, cause)
