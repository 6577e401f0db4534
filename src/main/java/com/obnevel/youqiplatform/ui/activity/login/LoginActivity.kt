/*
 * Runs a password-grant login in three chained requests on requestModel: the click handler checks
 * that account and password are not empty and asks for a token. The login-info observer then asks
 * for user info with that token. The user-info observer registers the push registration ID, stores
 * the user and opens MainActivity. Each step starts only from the observer of the step before, so
 * createObserver must have run before login is clicked.
 */
package com.obnevel.youqiplatform.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.app.base.BaseActivity
import com.obnevel.youqiplatform.app.ext.showMessage
import com.obnevel.youqiplatform.app.network.response.ResultState
import com.obnevel.youqiplatform.app.util.Base64Utils
import com.obnevel.youqiplatform.app.util.UserSession
import com.obnevel.youqiplatform.databinding.ActivityLoginBinding
import com.obnevel.youqiplatform.ui.activity.MainActivity
import com.obnevel.youqiplatform.viewmodel.request.RequestLoginViewModel
import com.obnevel.youqiplatform.viewmodel.state.LoginViewModel
import cn.jpush.android.api.JPushInterface
import me.xiaoyang.base.ext.parseState

class LoginActivity: BaseActivity<LoginViewModel,ActivityLoginBinding>() {

    inner class LoginClickHandler{
        /**
         * Only the EditText text, trimmed, is sent to getToken, while the empty checks below read
         * the view-model values.
         */
        fun login(){
            Log.v("yxy","登录操作")
            // Basic auth header built from the client credentials
            val authorization = "Basic " + Base64Utils.encodeToString("CLIENT_ID:"
                .replace("\"", "",false)).replace("\r|\n".toRegex(), "")
            // The !! throws if account holds null, so the view model must start it with a value.
            if(viewModel.account.value!!.length ==0){
                showMessage("请填写账号")
            }else if(viewModel.password.get().length ==0){
                showMessage("请填写密码")
            }else{
                requestModel.getToken(authorization,
                    findViewById<EditText>(R.id.edt_phone).text.toString().trim(),
                    findViewById<EditText>(R.id.edt_pwd).text.toString().trim(),
                    "password"
                )
            }

        }
    }

    /**
     * Observes the push-ID update result and only logs it; as an object it is one shared instance.
     */
    private object RidLogObserver : Observer<ResultState<String>> {
        override fun onChanged(result: ResultState<String>) {
            Log.v("yxy", "rid===" + result.data)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // The layout calls login() on this handler through the clickProxy binding variable.
        binding.setClickProxy(LoginClickHandler())
    }

    override fun createObserver() {
        requestModel.getLoginInfo().observe(this, Observer {
            // The header is token_type and access_token joined by one space, e.g. "Bearer" and
            // "abc" give "Bearer abc".
            requestModel.fetchUserInfo(it.token_type+" "+it.access_token)
        })
        requestModel.getUserInfo().observe(this, Observer {
            // parseState sends a success to the first lambda and a failure to the second, which
            // shows errorMsg.
            parseState(it,{
                val rid= JPushInterface.getRegistrationID (applicationContext)
                Log.v("yxy","rid==="+rid)
                // The push ID is sent before the user is saved and the screen closes; its result
                // goes to RidLogObserver.
                requestModel.updatePushId(rid)
                UserSession.setUser(it)
                appViewModel.userInfo.value=it
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes the login screen, so Back from MainActivity does not come back
                // to it.
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            },{
                showMessage(it.errorMsg)
            })
        })
        requestModel.getPushIdResult().observe(this, RidLogObserver)
    }
    /**
     * Created lazily by viewModels(), so it is first built when createObserver or a click touches
     * it.
     */
    private val requestModel: RequestLoginViewModel by viewModels()

}
