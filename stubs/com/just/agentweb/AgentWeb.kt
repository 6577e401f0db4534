// Stand-in for the AgentWeb library (com.just.agentweb, not served by any registry): a real android.webkit.WebView
// placed in the given parent, behind the builder chain the app calls.
package com.just.agentweb

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

class AgentWeb private constructor(val webCreator: WebCreator) {
    val urlLoader = UrlLoader(webCreator.webView)
    val webLifeCycle = WebLifeCycle(webCreator.webView)

    class WebCreator(val webView: WebView)

    class UrlLoader(private val webView: WebView) {
        fun reload() = webView.reload()
    }

    class WebLifeCycle(private val webView: WebView) {
        fun onResume() = webView.onResume()
        fun onPause() = webView.onPause()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class AgentBuilder internal constructor(private val fragment: Fragment) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        /**
         * Adds no progress indicator, unlike AgentWeb, which shows a progress bar over the page.
         */
        fun useDefaultIndicator() = this

        fun createAgentWeb() = this

        /** Creates the WebView in its parent; nothing is loaded until go(). */
        fun ready(): PreAgentWeb {
            val webView = WebView(fragment.requireContext())
            // A plain WebViewClient with default settings leaves JavaScript off, unlike AgentWeb,
            // which turns it on.
            webView.webViewClient = WebViewClient()
            parent!!.addView(webView, layoutParams)
            return PreAgentWeb(AgentWeb(WebCreator(webView)))
        }
    }

    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
        fun go(url: String): AgentWeb {
            agentWeb.webCreator.webView.loadUrl(url)
            return agentWeb
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = AgentBuilder(fragment)
    }
}
