// Stand-in for the me.xiaoyang.base MVVM library (not served by any registry): requests on viewModelScope,
// their error mapping, the reading of a request's state, and a fragment's NavController.
package me.xiaoyang.base.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.xiaoyang.base.base.viewmodel.BaseViewModel
import me.xiaoyang.base.network.AppException
import me.xiaoyang.base.network.BaseResponse
import me.xiaoyang.base.state.RequestState
import retrofit2.HttpException
import java.io.IOException

/** Runs a call whose reply wraps its data: a successful reply gives its data, any other an AppException. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showView: Boolean = false,
    loadingDesc: String = "请求网络中..."
): Job = launchRequest({ unwrap(block()) }, success, error, showView, loadingDesc)

/** Runs a call whose reply is the data itself. */
fun <T> BaseViewModel.requestRaw(
    block: suspend () -> T,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
    showView: Boolean = false,
    loadingDesc: String = "请求网络中..."
): Job = launchRequest(block, onSuccess, onError, showView, loadingDesc)

/** Runs a call and posts its loading, success and error states into [result]. */
fun <T> BaseViewModel.requestToLiveData(
    block: suspend () -> BaseResponse<T>,
    result: MutableLiveData<RequestState<T>>,
    showView: Boolean = false,
    loadingDesc: String = "请求网络中..."
): Job {
    result.value = RequestState.Loading(loadingDesc)
    return launchRequest({ unwrap(block()) }, { result.value = RequestState.Success(it) },
        { result.value = RequestState.Error(it) }, showView, loadingDesc)
}

fun <T> AppCompatActivity.parseState(
    state: RequestState<T>, onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)? = null
) = dispatch(state, onSuccess, onError)

fun <T> Fragment.parseState(
    state: RequestState<T>, onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)? = null
) = dispatch(state, onSuccess, onError)

fun Fragment.navController(): NavController = NavHostFragment.findNavController(this)

private fun <T> dispatch(state: RequestState<T>, onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)?) {
    when (state) {
        is RequestState.Success -> onSuccess(state.data)
        is RequestState.Error -> onError?.invoke(state.error)
        is RequestState.Loading -> Unit
    }
}

private fun <T> unwrap(response: BaseResponse<T>): T =
    if (response.isSucces) response.responseData
    else throw AppException(response.responseCode, response.responseMsg)

private fun <T> BaseViewModel.launchRequest(
    block: suspend () -> T, success: (T) -> Unit, error: (AppException) -> Unit,
    showView: Boolean, loadingDesc: String
): Job = viewModelScope.launch {
    if (showView) loadingChange.showDialog.value = loadingDesc
    val data = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (showView) loadingChange.dismissDialog.value = true
        error(toAppException(e))
        return@launch
    }
    if (showView) loadingChange.dismissDialog.value = true
    success(data)
}

/** Maps a failure to an AppException; an HTTP error keeps the message of the server's error body. */
fun toAppException(e: Throwable): AppException = when (e) {
    is AppException -> e
    is HttpException -> AppException(e.code(), serverMessage(e) ?: "网络请求失败(${e.code()})", e)
    is JsonParseException -> AppException(1001, "解析错误", e)
    is IOException -> AppException(1002, "网络连接错误，请稍后重试", e)
    else -> AppException(1000, e.message ?: "未知错误", e)
}

private fun serverMessage(e: HttpException): String? = try {
    val body = JsonParser.parseString(e.response()?.errorBody()?.string() ?: "").asJsonObject
    listOf("errorMsg", "error_description", "message").firstNotNullOfOrNull { key ->
        body.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }
    }
} catch (ignored: Exception) {
    null
}
