/*
 * Shows the signed-in user's profile and lets them edit nickname, email, age group, gender and
 * avatar, and link a Google or Facebook account. initData asks the view model for the user, and
 * initViewObservable copies the result into the shared userReq before filling the views. Every
 * edit, upload or successful link writes its change into userReq and then sends the whole object
 * through patchUser, so userReq must be filled by the observer first for untouched fields to keep
 * their values. Google results come back through onActivityResult under SIGN_GOOGLE, and every
 * other result goes to the Facebook callback manager.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityProfileBinding
import com.lordavio.switzerland.entities.UserInfo
import com.lordavio.switzerland.entities.UserReq
import com.lordavio.switzerland.ui.viewmodel.ProfileViewModel
import com.jalnolio.library_common.app.CommonApp
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.ToastUtils
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.bumptech.glide.Glide
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

//Profile page
class ProfileActivity : BaseActivity<ActivityProfileBinding, ProfileViewModel>(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created in initData; onActivityResult hands it non-Google results so that the LoginManager
     * callback registered there fires.
     */
    private var callbackManager: CallbackManager? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Request code for the Google sign-in intent, matched again in onActivityResult.
     */
    val SIGN_GOOGLE = 18
    /**
     * Working copy of the profile; each edit mutates it and patches it in full, so fields not
     * edited keep the values loaded by the observer.
     */
    var userReq: UserReq = UserReq()
    /**
     * The stored sex value does not equal the list index; the when blocks below map sex 1 to the
     * first label, sex 0 to the second and sex 2 to the third.
     */
    val genders = listOf(CommonApp.getAppContext().getString(R.string.Profile_Page_Male), CommonApp.getAppContext().getString(R.string.Profile_Page_Female), CommonApp.getAppContext().getString(R.string.Profile_Page_Third_Gender))
    val ages = listOf(CommonApp.getAppContext().getString(R.string.Subscription_Plan_Child), CommonApp.getAppContext().getString(R.string.Subscription_Plan_Student), CommonApp.getAppContext().getString(R.string.Subscription_Plan_Adults))
    /**
     * Secondary line shown under each age option in the picker; only the first option has one.
     */
    val subAges = listOf(CommonApp.getAppContext().getString(R.string.Profile_Page_Child), "", "")
    /**
     * Indexed by type minus one to set the age text, so type 1 shows the first entry.
     */
    val agesText = listOf(CommonApp.getAppContext().getString(R.string.Subscription_Plan_Child), CommonApp.getAppContext().getString(R.string.Subscription_Plan_Student), CommonApp.getAppContext().getString(R.string.Subscription_Plan_Adults))

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_profile
    }

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initGradientTitle(this, "", true)
        initStateContainerView(binding.llContainer, "")
        // The result arrives through userInfoEvent, observed in initViewObservable.
        viewModel.getUserInfo()

        var gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().requestId().build()
        // enableAutoManage ties the client to this activity; it is also connected in onResume and
        // disconnected in onDestroy.
        mGoogleApiClient = GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build()

        callbackManager = CallbackManager.Factory.create()
        // The registered callback receives the login result only after onActivityResult forwards
        // it to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val request = GraphRequest.newMeRequest(
                        loginResult.accessToken
                ) { `object`, response ->
                    if (`object` != null) {//返回有数据才登录。
                        // Only the user id from the access token is stored; the fields requested
                        // from the Graph response are not read here.
                        userReq.facebookId = loginResult.accessToken!!.userId
                        viewModel.patchUser(userReq, true)
                    }
                }
                val parameters = Bundle()
                //下面的字符串是要那些数据
                parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,age_range,first_name,last_name")
                request.parameters = parameters//设置参数
                request.executeAsync() //开始异步请求数据
            }

            override fun onCancel() {
                //任务取消回调
            }

            override fun onError(error: FacebookException) {
                //任务错误回调
                toastShow(error.message)
            }
        })
    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding.rlCamera.setThrottleListener {
            requestPermission({ showMediaSelect() }, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), tips = getString(R.string.Camera_Storage_Permission_Tip))
        }
        binding.rlNickname.setThrottleListener {
            DialogUtil.getInstance().showEditDialog(this, getString(R.string.Profile_Page_Nickname_Edit), userReq.nickname, {
                userReq.nickname = it
                binding.tvNickname.text = it
                viewModel.patchUser(userReq, true)
            })
        }
        binding.rlAdult.setThrottleListener {
            // The preselected index is type minus one, so a missing type gives -1 and no
            // selection.
            DialogUtil.getInstance().showSheetCenterDialog(this, getString(R.string.Profile_Page_Select_Age), ages, (userReq.type ?: 0) - 1, true, subData = subAges) {
                // A negative index means nothing was picked; otherwise the index is stored back as
                // a one-based type, e.g. picking index 1 stores type 2.
                if (it > -1) {
                    userReq.type = it + 1
                    binding.tvAdult.text = agesText[it]
                    viewModel.patchUser(userReq, true)
                }
            }
        }
        binding.rlEmail.setThrottleListener {
            DialogUtil.getInstance().showEditDialog(this, getString(R.string.Profile_Page_Email), userReq.email, { userReq.email = it; binding.tvEmail.text = it; viewModel.patchUser(userReq, true) }, isEmail = true)
        }
        binding.rlGender.setThrottleListener {
            // Stored sex 0 selects position 1 and sex 1 selects position 0; any other value,
            // including null, leaves nothing selected.
            val position = when (userReq.sex) {
                0 -> 1
                1 -> 0
                2 -> 2
                else -> -1
            }
            DialogUtil.getInstance().showSheetCenterDialog(this, getString(R.string.Profile_Page_Select_Gender), genders, position) {
                LogUtils.d("genders", "$it >>>> ")
                if (it > -1) {
                    // Inverse of the mapping above: position 0 stores 1, position 1 stores 0, and
                    // position 2 stores 2.
                    userReq.sex = when (it) {
                        0 -> 1
                        1 -> 0
                        else -> 2
                    }
                    binding.tvGender.text = genders[it]
                    viewModel.patchUser(userReq, true)
                }
            }
        }
        binding.btFacebook.setThrottleListener {
            checkFacebook()
        }
        binding.btGoogle.setThrottleListener {
            checkGoogle()
        }
    }

    fun showMediaSelect() {
        DialogUtil.getInstance().showSelectDialog(this) {
            // Only the choices 20 and 21 start the photo manager; any other value is ignored.
            if (it == 21 || it == 20) {
                initTakePhotoManager(this, it) { path, uri ->
                    path?.let { it1 -> viewModel.upLoadImage(it1) {
                        userReq.icon = it
                        viewModel.patchUser(userReq, true)
                    } }
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.apply {
            userInfoEvent.observe(this@ProfileActivity, Observer {
                // Copied first so that later edits send the loaded values for fields the user did
                // not touch.
                userReq.apply {
                    birthday = it.birthday
                    nickname = it.nickName
                    email = it.email
                    id = it.id
                    sex = it.sex
                    type = it.type
                    icon = it.icon
                }
                binding.tvNickname.text = it.nickName
                if (!StrUtil.isEmpty(it.phone)) {
                    // The pattern needs eleven digits in a row, so 13812345678 becomes
                    // 138****5678, while a number of eight to ten digits has no match and is shown
                    // as is.
                    if (it.phone!!.length > 7) {
                        binding.tvPhone.text = "+" + it.code + " " + it.phone!!.replace(Regex("""(\d{3})\d{4}(\d{4})"""), "$1****$2")
                    } else if (it.phone!!.length >= 4) {
                        binding.tvPhone.text = "+${it.code} ****" + it.phone?.substring(it.phone!!.length - 4, it.phone.length)
                    } else {
                        binding.tvPhone.text = "+" + it.code + " " + it.phone!!
                    }
                }
                initUserInfo(it)
            })
        }
    }

    /**
     * Reads nickname, email, sex and type from userReq, which the observer has just filled, and
     * takes the avatar and link flags from userInfo.
     */
    private fun initUserInfo(userInfo: UserInfo) {
        userReq.nickname?.let { binding.tvNickname.text = it }
        userReq.email?.let { binding.tvEmail.text = it }
        if (!StrUtil.isEmpty(userInfo.icon))
            Glide.with(this).load(userInfo.icon).into(binding.ivAvatar)
        val position = when (userReq.sex) {
            0 -> 1
            1 -> 0
            2 -> 2
            else -> -1
        }
        // Type is one-based, so type 3 gives index 2 and a missing type gives -1 and empty text.
        val agePosition = (userReq.type ?: 0) - 1
        binding.tvGender.text = if (position == -1) "" else genders[position]
        binding.tvAdult.text = if (agePosition == -1) "" else agesText[agePosition]
        // A linked account shows the colored icon and its button is disabled below, so linking can
        // start only for an account not yet linked.
        Glide.with(this).load(if (userInfo.google) R.mipmap.ic_google else R.mipmap.ic_google_gray).into(binding.btGoogle)
        Glide.with(this).load(if (userInfo.facebook) R.mipmap.ic_facebook else R.mipmap.ic_facebook_gray).into(binding.btFacebook)
        binding.btGoogle.isEnabled = !userInfo.google
        binding.btFacebook.isEnabled = !userInfo.facebook
    }

    private fun checkFacebook() {
        // Clears any current Facebook token before starting a new login that asks for profile and
        // email permissions.
        AccessToken.setCurrentAccessToken(null)
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                listOf("public_profile", "email")
        )
    }

    private fun checkGoogle() {
        // Signing out first clears the remembered account so the sign-in intent offers the account
        // choice again.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient)
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, SIGN_GOOGLE)
    }

    override fun onConnected(p0: Bundle?) {
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onResume() {
        super.onResume()
        // Reconnects the client on each resume; checkGoogle builds its sign-in intent from this
        // client.
        mGoogleApiClient?.connect()
    }

    override fun onDestroy() {
        super.onDestroy()
        mGoogleApiClient?.disconnect()
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code other than SIGN_GOOGLE goes to the Facebook manager.
        if (SIGN_GOOGLE == requestCode) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            // A null result skips handling.
            result?.let { handleGoogleResult(it) }
        } else callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleGoogleResult(result: GoogleSignInResult) {
        // A failed result is only logged with its status code; nothing is shown to the user.
        if (result.isSuccess) {
            var user = result.signInAccount
            // A success without an account shows the status message, if there is one, as a toast
            // instead of patching.
            user?.let { userReq.googleId = it.id; viewModel.patchUser(userReq, true) }
                    ?: run {
                        var message = result.status.statusMessage
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.show(message)
                        }
                    }
        } else LogUtils.d("Google ${result.status.statusCode}")
    }
}
