// Stand-in for the me.xiaoyang.base MVVM library (not served by any registry): what a wrapped server reply offers.
package me.xiaoyang.base.network

/** A server reply that wraps its data with a success flag, a code and a message. */
abstract class BaseResponse<T> {
    abstract val isSucces: Boolean
    abstract val responseData: T
    abstract val responseCode: Int
    abstract val responseMsg: String
}
