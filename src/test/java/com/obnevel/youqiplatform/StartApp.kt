/*
 * A launcher run as a single Robolectric test. start() brings up PlatformServer and optionally
 * signs in. It then builds WelcomeActivity and keeps building whatever activity the last one
 * started until one starts nothing. runUntil, shared by signIn and settle, advances the main
 * looper in steps and gives up quietly after five seconds. The fixed 360×640 dp xhdpi screen and
 * the native graphics mode give show() a picture of fixed size drawn with real pixels.
 */
package com.obnevel.youqiplatform

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevel.youqiplatform.ui.activity.WelcomeActivity
import com.obnevel.youqiplatform.ui.activity.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.PlatformServer
import java.io.File
import java.time.Duration

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the server stand-in on a free port, points
 * the app's base-URL setting at it, and starts the app from its launcher as Android would, following each
 * activity it starts. It prints the screen it lands on and leaves target/start-screen.png. With
 * -Dsession=saved it first signs in as the server's seeded user, so the app lands on its main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        // Port 0 lets the system pick a free port, which is read back with port() for the URL.
        val platform = PlatformServer(0)
        platform.start()
        // Set before signIn and before any activity is built, so the first request of the run
        // already goes to this server.
        System.setProperty("youqi.baseUrl", "http://localhost:${platform.port()}/")
        try {
            if (System.getProperty("session") == "saved") signIn()
            var activity: Activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            while (true) {
                // Each started intent is taken from the shadow once; null means the screen started
                // nothing, and the loop ends there.
                val next: Intent = shadowOf(activity).nextStartedActivity ?: break
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                // Built with the started intent, so its extras and flags reach the next screen.
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
            settle(activity)
            show(activity)
        } finally {
            platform.stop()
        }
    }

    /** Signs in on the app's sign-in screen, which saves the token, the flag and the user. */
    private fun signIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edt_phone).setText(PlatformServer.USER)
        login.findViewById<EditText>(R.id.edt_pwd).setText(PlatformServer.PASSWORD)
        login.findViewById<TextView>(R.id.btn_login).performClick()
        // The activity sign-in starts is not built here; only the saved session carries over to
        // the run that follows.
        runUntil { shadowOf(login).peekNextStartedActivity() != null }
    }

    /** Lets the screen's requests answer: until a list shows rows, or 5 s. */
    private fun settle(activity: Activity) = runUntil {
        // A screen with no visible, filled list always waits the full five seconds.
        activity.window.decorView.views<RecyclerView>().any { it.isShown && it.childCount > 0 }
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs 50 ms of posted main-thread work, then sleeps 20 ms of real time so replies on
            // network threads can arrive. A timeout ends quietly, without failing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val texts = root.views<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }
        println("screen: " + activity.javaClass.name)
        println("title: " + (activity.findViewById<TextView>(R.id.tv_toolbar_title)?.text ?: activity.title))
        println("texts: " + texts.joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so under Maven the picture lands in the
        // module's target folder.
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: " + file.absolutePath)
    }
}
