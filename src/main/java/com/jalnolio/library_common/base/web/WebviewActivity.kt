/*
 * Shows a titled page in an AgentWeb view and turns payment result page loads into bus events.
 * initData reads the extras, builds the web view and loads the URL. onPageFinished posts a PAYPAL
 * callback event and finishes when a result page loads, and lifecycle and back presses are
 * forwarded to AgentWeb.
 */
package com.jalnolio.library_common.base.web

import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.jalnolio.library_common.BR
import com.jalnolio.library_common.R
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.EventCode
import com.jalnolio.library_common.databinding.ActivityWebviewBinding
import com.jalnolio.library_common.dto.PayPalState
import com.jalnolio.library_common.utils.CustomSettings
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.RegexUtils
import com.just.agentweb.AgentWeb

class WebviewActivity : BaseActivity<ActivityWebviewBinding,WebviewViewModel>() {

  val KEY_TITLE_STR = "TitleStr"
  val KEY_URL = "Url"
  val KEY_PARAMS = "params"
  private var url: String = ""
  private var params: String = ""
  private lateinit var mAgentWeb: AgentWeb

  override fun initContentView(savedInstanceState: Bundle?): Int {
    return   R.layout.activity_webview
  }

  override fun initVariableId(): Int {
    return BR.viewModel
  }

  override fun initData() {
    super.initData()
    // Missing extras leave the title empty and url and params at their empty defaults.
    val titleStr = intent.getStringExtra(KEY_TITLE_STR) ?: ""
    intent?.run {
      getStringExtra(KEY_PARAMS)?.let {
        params = it
      }
      getStringExtra(KEY_URL)?.let {
        url = it
      }
    }
    binding.headbar.initTitle(this,titleStr,true,true)
    // Must run after the extras are read, since go(url) loads whatever url holds at this point.
    mAgentWeb = AgentWeb
      .with(this)
      .setAgentWebParent(binding.container, LinearLayout.LayoutParams(-1, -1))
      .useDefaultIndicator()
      .setAgentWebWebSettings(CustomSettings())
      .setWebChromeClient(object :WebChromeClient(){
        override fun onReceivedTitle(view: WebView?, title: String?) {
          super.onReceivedTitle(view, title)
        }
      })
      .setWebViewClient(object : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
          super.onLoadResource(view, url)
        }
        override fun onPageFinished(view: WebView?, url: String?) {
          LogUtils.d("onPageFinished", url)
          super.onPageFinished(view, url)
          url?.let {
            // The failure prefix is tested first because it also starts with the general payment
            // prefix, so a failure URL would otherwise take the success branch.
            when {
              it.startsWith("https://api.vendor.example/payment/index.html#/defeated") -> {
                // Posts state 2 with the value RegexUtils.getParamByUrl returns for failureReason,
                // then closes the screen.
                RxBus.getDefault().post(BaseEvent(EventCode.EVENT_PAYPAL_CALLBACK, PayPalState(2,
                    RegexUtils.getParamByUrl(it, "failureReason"))))
                finish()
              }

              it.startsWith("https://api.vendor.example/payment/index.html#/") -> {
                // Any other page under the payment prefix posts state 1 with no reason.
                RxBus.getDefault().post(BaseEvent(EventCode.EVENT_PAYPAL_CALLBACK, PayPalState(1) ))
                finish()
              }
            }
          }
        }
      })
      .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
      .createAgentWeb()
      .ready()
      .go(url)

  }

  override fun onPause() {
    // Each lifecycle callback is passed to AgentWeb's web lifecycle so the web view follows the
    // activity.
    mAgentWeb.webLifeCycle.onPause()
    super.onPause()
  }


  override fun onResume() {
    mAgentWeb.webLifeCycle.onResume()
    super.onResume()
  }

  override fun onDestroy() {
    mAgentWeb.webLifeCycle.onDestroy()
    super.onDestroy()
  }

  inner class AndroidInterfaceForJS {
    @JavascriptInterface
    fun callAndroid() {
      finish()
    }
  }

  override fun onBackPressed() {
    // The activity closes and hides the keyboard only when back() returns false, meaning AgentWeb
    // had no page to step back to.
    if (!mAgentWeb.back()) {
      super.onBackPressed()
      hideSoftKeyboard(this)
    }

  }
}
