/*
 * Gives Robolectric tests one shared MockWebServer and helpers to script it and read from it. Each
 * test fills routes. The dispatcher installed before each test matches a request's method and path
 * against those routes, and pages serves a list the way the server pages it. Tests then read what
 * the app sent with request(), and drive the main looper with idle() or waitFor() until responses
 * delivered there show up in views. The view and toast helpers below find what the screen shows.
 */
package com.obnevel.youqiplatform

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.obnevel.youqiplatform.app.App
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Base of the app's Robolectric tests: one MockWebServer for the test run, which the app's base-URL
 * setting points at, answering each path with the body a test gives it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Fails with a cast error if Robolectric runs under an Application other than App.
     */
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Replies by method and path prefix ("POST token"); a path without one answers 404. */
    val routes = linkedMapOf<String, (RecordedRequest) -> MockResponse>()

    @Before
    fun startServer() {
        // Drops requests left over from earlier tests, since the server outlives each test; a zero
        // wait returns null once the queue is empty.
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
        // The dispatcher is replaced on each test so the server reads this instance's routes.
        // Routes are tried in insertion order, and the first whose key starts the request's key
        // wins.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The path keeps its query and loses its leading slash, so POST
                // /api/Repair/GetPage?pageIndex=1 becomes "POST api/Repair/GetPage?pageIndex=1",
                // which still matches the key "POST api/Repair/GetPage".
                val key = "${request.method} ${request.path!!.removePrefix("/")}"
                // This runs on the server's thread, so a route may block there without blocking
                // the main looper.
                return routes.entries.firstOrNull { key.startsWith(it.key) }?.value?.invoke(request) ?: MockResponse().setResponseCode(404)
            }
        }
    }

    fun json(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)

    /**
     * Ignores the request and builds a new response on every call.
     */
    fun reply(body: String, code: Int = 200): (RecordedRequest) -> MockResponse = { json(body, code) }

    /**
     * Serves [rows] (JSON objects) as the server pages them: the rows holding the _SearchInput text, the
     * page of the pageIndex and pageSize query, and their total.
     */
    fun pages(rows: List<String>): (RecordedRequest) -> MockResponse = { request ->
        val url = request.requestUrl!!
        val index = url.queryParameter("pageIndex")!!.toInt()
        val size = url.queryParameter("pageSize")!!.toInt()
        val search = java.net.URLDecoder.decode(request.body.clone().readUtf8().substringAfter("_SearchInput="), "UTF-8")
        val found = rows.filter { it.contains(search) }
        val items = found.drop((index - 1) * size).take(size).joinToString(",")
        json("""{"errorCode":0,"errorMsg":"","data":{"items":[$items],"pageIndex":$index,"pageSize":$size,"totalCount":${found.size}}}""")
    }

    /** The next request the server got, within 5 s. */
    fun request(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    /** The next request the server got for [path] (without its query), passing over the others. */
    fun request(path: String): RecordedRequest {
        // Compares the path, minus its query, with "/" plus path. Each try waits up to 5 s, so the
        // loop throws once a 5 s gap passes with no matching request.
        while (true) request().let { if (it.path!!.substringBefore('?') == "/$path") return it }
    }

    /** Runs the main looper's due tasks and the next frame, where data binding applies its changes. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper until [done] holds, as the app's requests answer on it. */
    fun waitFor(done: () -> Boolean) {
        // The deadline uses wall-clock time, because the looper's clock only moves when idle()
        // advances it.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Runs due tasks first, so a response posted to the main looper is applied before
            // done() is checked.
            idle()
            if (done()) return
            // Throws IllegalStateException with "timed out" after 5 s of real time.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Gives OkHttp's threads real time to answer before the next round.
            Thread.sleep(10)
        }
    }

    companion object {
        /**
         * The server starts once, when AppTest is first initialised, and every test shares it; it
         * is never shut down here. The base-URL property is set right after start, so it carries
         * the server's real port.
         */
        val server = MockWebServer().apply {
            start()
            System.setProperty("youqi.baseUrl", url("/").toString())
        }
    }
}

/** Every descendant of this view (itself included) of type [T], in layout order. */
inline fun <reified T : android.view.View> android.view.View.views(): List<T> = allViews().filterIsInstance<T>()

/**
 * Walks depth-first, parent before its children in child order: a group with children A (which
 * holds A1) and B gives [group, A, A1, B].
 */
fun android.view.View.allViews(): List<android.view.View> =
    listOf(this) + ((this as? android.view.ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { group.getChildAt(it).allViews() }
    } ?: emptyList())

/** The descendant TextView (or EditText, Button, CheckBox) showing [text] or hinting it. */
fun android.view.View.withText(text: String): android.widget.TextView =
    views<android.widget.TextView>().first { it.text.toString() == text || it.hint?.toString() == text }

/** The text of the latest toast, whether made with a text (Toast.makeText) or a view (ToastUtils). */
fun toastText(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    ?: org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.views<android.widget.TextView>()?.firstOrNull()?.text?.toString()
