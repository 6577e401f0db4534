// Stand-in for the me.xiaoyang.base MVVM library (not served by any registry): a request's state.
package me.xiaoyang.base.state

import me.xiaoyang.base.network.AppException

sealed class RequestState<out T> {
    class Loading(val loadingMessage: String) : RequestState<Nothing>()
    class Success<out T>(val data: T) : RequestState<T>()
    class Error(val error: AppException) : RequestState<Nothing>()
}
