/*
 * Runs the login screen, which offers three ways to sign in: a phone number with an OTP, Facebook,
 * or a Google account. initData reads the stored country and phone, builds the Google client and
 * registers the Facebook callback. Those objects must exist before the buttons are used. The click
 * handlers start each flow, and onActivityResult routes the returned result back to Google or
 * Facebook handling. Each successful path ends in a FragLoginModel call, and the host hears back
 * through ToOTPListener.
 */
package com.lordavio.switzerland.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.FragmentLoginBinding
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.ui.adapter.callback.ToOTPListener
import com.lordavio.switzerland.ui.viewmodel.FragLoginModel
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseFragment
import com.jalnolio.library_common.base.web.WebviewActivity
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.ToastUtils
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.jalnolio.library_common.bus.event.EventCode
import org.jetbrains.anko.startActivity
import org.json.JSONObject

class LoginFragment : BaseFragment<FragmentLoginBinding, FragLoginModel>() {

    companion object {
        /**
         * newInstance is the only place shown that sets the listener, so a fragment built any
         * other way has a null listener and its callbacks do nothing.
         */
        fun newInstance(action: ToOTPListener): LoginFragment {
            val fragment = LoginFragment()
            fragment.listener = action
            return fragment
        }
    }

    /**
     * Receives onOtpAction after an OTP request succeeds, and onBindPhoneAction when the view
     * model emits a bind event.
     */
    var listener: ToOTPListener? = null

    /**
     * The country code is kept without a leading "+", and it is prefixed only when shown in
     * tvCountryCode.
     */
    var countryCode: String? = null
    var countryId = 0
    /**
     * Stays null if the fragment has no activity during initData, and then checkGoogle silently
     * does nothing.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Created in initData. onActivityResult forwards every non-Google result to it so the Facebook
     * callback registered below fires.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * SIGN_GOOGLE is the request code that onActivityResult matches to pick Google handling over
     * Facebook.
     */
    val SIGN_GOOGLE = 0x12
    val SIGN_FACEBOOK = 0x13

    override fun initVariableId(): Int {
        return 5
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_login
    }

    override fun initData() {
        super.initData()
        countryCode = DataManager.getInstance().getCountryCode().code
        countryId = DataManager.getInstance().getCountryCode().id
        binding.tvCountryCode.text = "+" + countryCode

        // The next button starts enabled only when a non-empty login phone is already stored.
        if (!StrUtil.isEmpty(DataManager.getInstance().getLoginPhone())) {
            viewModel.phoneObserField.set(DataManager.getInstance().getLoginPhone())
            viewModel.enableStateLive.value = true
        } else {
            viewModel.enableStateLive.value = false
        }

        // Tapping the country code only posts a bus event; the new choice comes back through
        // setCountryCode.
        binding.tvCountryCode.setThrottleListener {
            RxBus.getDefault().post(BaseEvent(EventCode.EVENT_SHOW_CODE_FRAG, 1))
        }

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .build()

        // requestEmail and requestId ask Google to return the account email and id, and only the
        // id is used later as loginMsg.
        activity?.let {
            mGoogleSignInClient = GoogleSignIn.getClient(it, gso)
        }


        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager!!,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                    toastShow(exception.message)
                }

                // When a Facebook login succeeds, it triggers a second asynchronous Graph "me"
                // request, and this app's login runs only when that request's callback gets
                // non-null JSON.
                override fun onSuccess(result: LoginResult) {
                    val request: GraphRequest = GraphRequest.newMeRequest(
                        result.accessToken,
                        object : GraphRequest.GraphJSONObjectCallback {
                            override fun onCompleted(json: JSONObject?, fburlResponse: GraphResponse?) {
                                if (json != null) {
                                    val headUrl =
                                        json.optString("iconurl")
                                    val first = json.optString("first_name")
                                    val last = json.optString("last_name")
                                    val userId: String = result.accessToken.userId
                                    val token: String = result.accessToken.token
                                    // The login uses only the access token's userId, sent as
                                    // loginMsg with loginType 1; the Google paths use 2 and the
                                    // phone path uses 0.
                                    viewModel.login(LoginReq (countryId = 0, loginMsg = userId,loginType = 1, source = 1))
                                }
                            }
                        })
                    // The field list must be set on the request before executeAsync, because the
                    // request is sent with whatever parameters it holds at that moment.
                    val parameters = Bundle()
                    parameters.putString(
                        "fields",
                        "id,name,link,gender,picture,first_name,last_name"
                    )

                    request.parameters = parameters
                    request.executeAsync()
                }
            })

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A null value counts as disabled, because only an exact true enables the button.
        viewModel.enableStateLive.observe(viewLifecycleOwner, Observer {
            binding.btNext.isEnabled = it == true
        })

        // The bind event payload is passed to the host as a Gson JSON string.
        viewModel.loginBindEvent.observe(viewLifecycleOwner, Observer {
            if (it != null && listener != null) {
                listener?.onBindPhoneAction(Gson().toJson(it))
            }
        })
    }


    override fun initClickEvent() {
        super.initClickEvent()
        binding.btNext.setOnClickListener {
            // If the agreement box is unchecked, a confirm dialog is shown and the click returns
            // early. Only the dialog's confirm action goes on to request the OTP.
            if (!binding.cbAgreement.isChecked) {
                activity?.let {
                    DialogUtil.getInstance().showConfirmDialog(
                        it,
                        getString(R.string.Public_Page_Notice),
                        getString(R.string.Login_Alert_Agree),
                        {
                            // The confirm action checks the box for the user, hides the keyboard
                            // now and again 2 ms later on the current thread's looper, then
                            // requests the OTP.
                            binding.cbAgreement.isChecked = true
                            this@LoginFragment.clearSoft()
                            Handler()
                                .postDelayed(Runnable {
                                    kotlin.run {
                                        this@LoginFragment.clearSoft()
                                    }
                                }, 2)
                            checkAndGetOTP()
                        },
                        {
                            // The cancel action only hides the keyboard, in the same two steps,
                            // and leaves the box unchecked.
                            this@LoginFragment.clearSoft()
                            Handler()
                                .postDelayed(Runnable {
                                    kotlin.run {
                                        this@LoginFragment.clearSoft()
                                    }
                                }, 2)
                        })
                }
                return@setOnClickListener
            }

            this@LoginFragment.clearSoft()
            checkAndGetOTP()
        }

        binding.tvPrivatePolicy.setOnClickListener {
            activity?.let {
                it.startActivity<WebviewActivity>(
                    "Url" to "http://legal.example/pages/#/privacy-policy",
                    "TitleStr" to getString(R.string.Login_Page_Private_Policy)
                )
            }
        }

        binding.tvTermUse.setOnClickListener {
            activity?.let {
                it.startActivity<WebviewActivity>(
                    "Url" to "http://legal.example/pages/#/term-of-use",
                    "TitleStr" to getString(R.string.Login_Page_Term_use)
                )
            }
        }

        binding.btFacebook.setOnClickListener {
            checkFacebook()
        }
        binding.btGoogle.setOnClickListener {
            checkGoogle()
        }
    }


    /**
     * Updates the stored code and id and redraws the label. For example, id 41 with country "41"
     * shows "+41".
     */
    fun setCountryCode(id: Int, country: String) {
        this.countryCode = country
        this.countryId = id
        binding.tvCountryCode.text = "+" + countryCode
    }

    /**
     * Clearing focus first leaves no field holding input, and hideSoftInput then uses etPhone's
     * window token to close the keyboard.
     */
    public fun clearSoft() {
        binding.etPhone.clearFocus()
        binding.etPhone?.let {
            hideSoftInput(it.windowToken)
        }
    }

    /**
     * Reads the code back from the label rather than from countryCode, so the label text is what
     * gets sent.
     */
    internal fun checkAndGetOTP() {
        var mcode = binding.tvCountryCode.text.toString().trim()
        var mPhone = binding.etPhone.text.toString().trim()
        // country code without the leading "+"
        var realCode = mcode.substring(mcode.lastIndexOf("+") + 1)
        // For example, "+41" gives realCode "41". A label with no "+" gives lastIndexOf of -1, so
        // substring(0) keeps the whole string.
        val loginReq = LoginReq(
            code = realCode,
            countryId = countryId,
            phone = mPhone,
            loginMsg = null,
            loginType = 0,
            source = 1
        )
        // getOTPCode gets the raw label text including "+", while the LoginReq forwarded to the
        // listener carries realCode. The callback runs only if the view model invokes it.
        viewModel.getOTPCode(mcode, mPhone) {
            // The listener is called 100 ms after the OTP callback, with the request serialized as
            // JSON and action 1.
            Handler().postDelayed(Runnable {
                kotlin.run {
                    listener?.onOtpAction(1, Gson().toJson(loginReq))
                }
            }, 100)
        }
    }

    /**
     * Clearing the current access token before logging in makes Facebook start a fresh login, and
     * the result arrives later through onActivityResult and callbackManager.
     */
    private fun checkFacebook() {
//        jump to facebook login
        AccessToken.setCurrentAccessToken(null)
        LoginManager.getInstance().logInWithReadPermissions(
            this,
            listOf("public_profile")
        )
    }

    /**
     * Starts Google's sign-in activity and tags it with SIGN_GOOGLE so onActivityResult can tell
     * its result apart.
     */
    private fun checkGoogle() {
        mGoogleSignInClient?.let {
            val signInIntent: Intent = it.signInIntent
            startActivityForResult(signInIntent, SIGN_GOOGLE)
        }
    }

    /**
     * Handles a GoogleSignInResult. On success with an account it logs in with the account id as
     * loginType 2. If the account is missing, it toasts the status message when that message is
     * non-empty. On failure it logs only the status code.
     */
    private fun handleGoogleResult(signInResult: GoogleSignInResult) {
        //登陆结果
        if (signInResult.isSuccess) {
            //登陆成功
            val account = signInResult.signInAccount
            if (account != null) {
                //获取谷歌账户信息
                val id = account.id
                val name: String? = account.displayName
                val photo = account.photoUrl

                viewModel.login(LoginReq(countryId = 0, loginMsg = id,loginType = 2, source = 1))
            } else {
                val status = signInResult.status
                // A null status message becomes an empty string, which the isEmpty check then
                // suppresses.
                var statusError: String = status.getStatusMessage() ?: ""
                if (!TextUtils.isEmpty(statusError)) {
                    ToastUtils.show(statusError)
                }
            }
        } else {
            val status = signInResult.status
            LogUtils.d("Google Error" + status.statusCode)
        }
    }

    /**
     * This is the path onActivityResult uses. getResult throws ApiException on failure, so the
     * catch logs the code and no login runs.
     */
    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            // A null account is ignored without any message.
            if (account != null) {
                viewModel.login(LoginReq(countryId = 0, loginMsg = account.id, loginType = 2, source = 1))
            }
        } catch (e: ApiException) {
            Log.w("Google Error", "signInResult:failed code=" + e.statusCode)
        }
    }

    /**
     * Results with SIGN_GOOGLE go to the Google task. Every other request code, including
     * Facebook's own, goes to callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.i("---OnFragResult =" + requestCode + ";result=" + resultCode)
        // if google signIn
        if (requestCode == SIGN_GOOGLE) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else {
            // If initData has not run, callbackManager is null and the result is dropped.
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
