/*
 * Shows a web page inside a fragment. initView reads the title and url arguments, makes this
 * fragment's toolbar the activity's action bar and prepares an AgentWeb in the webcontent
 * container. initData then loads viewModel.url into that AgentWeb. The toolbar's navigation button
 * and the system back button both step back through the web history first, and leave the screen
 * only when there is no history left. The options menu opens, reloads or shares the page, and
 * resume, pause and destroy are forwarded to the web view.
 */
package com.obnevel.youqiplatform.ui.fragment.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.just.agentweb.AgentWeb
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseFragment
import com.obnevel.youqiplatform.app.ext.hideKeyboard
import com.obnevel.youqiplatform.app.ext.setupToolbar
import com.obnevel.youqiplatform.databinding.FragmentWebBinding
import com.obnevel.youqiplatform.viewmodel.state.WebViewModel
import me.xiaoyang.base.ext.navController

class WebFragment : BaseFragment<WebViewModel, FragmentWebBinding>() {

    /**
     * Set only in initData, and every handler reaches the web view through it, so while it is null
     * those handlers skip their web work.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Built in initView and consumed in initData, so if initData ran while this is null, agentWeb
     * would stay null.
     */
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null

    override fun lazyLoad() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        val data = arguments
        // A missing argument leaves the view model's current title or url unchanged.
        data?.getString("title")?.let { viewModel.title = it }
        data?.getString("url")?.let { viewModel.url = it }
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        hostActivity.setSupportActionBar(toolbar)
        // While agentWeb is null, a navigation click only hides the keyboard and neither goes back
        // nor navigates up.
        toolbar.setupToolbar(viewModel.title) {
            hideKeyboard(activity)
            agentWeb?.webCreator?.let {
                if (it.webView.canGoBack()) {
                    it.webView.goBack()
                } else navController().navigateUp()
            }
        }
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(requireView().findViewById<LinearLayout>(R.id.webcontent), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun initData() {
        agentWeb = preAgentWeb?.go(viewModel.url)

        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed. It is created enabled and so takes every back press while
        // registered, even when agentWeb is null.
        requireActivity().onBackPressedDispatcher.addCallback(this,object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                agentWeb?.webCreator?.let {
                    // 返回键回退
                    if (it.webView.canGoBack()) {
                        it.webView.goBack()
                    } else navController().navigateUp()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.web_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        context?.let {
            // The collect icon is chosen from viewModel.isCollect each time the menu is prepared;
            // with no attached context the inflated icon is kept.
            if (viewModel.isCollect)
                menu.findItem(R.id.web_collect).icon = ContextCompat.getDrawable(it, R.drawable.ic_collect_on)
            else menu.findItem(R.id.web_collect).icon = ContextCompat.getDrawable(it, R.drawable.ic_collect_off)
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_browser -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.url)))
            R.id.action_refresh->agentWeb?.urlLoader?.reload()
            R.id.action_share ->{
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The shared text joins the title and url with a colon, e.g. title "A" and url
                    // "B" give "A:B".
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "${viewModel.title}:" + viewModel.url
                    )
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(intent, "分享到")
                startActivity(shareIntent)
            }
        }
        // Items handled above still return the superclass result rather than true.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        // Detaches the toolbar that initView set as the activity's action bar.
        hostActivity.setSupportActionBar(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
