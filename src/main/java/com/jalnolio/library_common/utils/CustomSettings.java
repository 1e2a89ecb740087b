/*
 * Applies a fixed set of WebView options on top of the AgentWeb defaults. The base class's
 * toSetting runs first, and the calls after it override any value it chose for the same option.
 * The method returns this so the settings object can be chained.
 */
package com.jalnolio.library_common.utils;

import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

/**
 * Use: 系统配置
 */
public class CustomSettings extends AbsAgentWebSettings {

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {

    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Called first so that each option set below wins over whatever the base class set for it.
        super.toSetting(webView);
        getWebSettings().setTextZoom(100);
        getWebSettings().setJavaScriptEnabled(true);
        getWebSettings().setSupportZoom(true);
        getWebSettings().setBuiltInZoomControls(true);
        getWebSettings().setUseWideViewPort(true);
        getWebSettings().setLoadWithOverviewMode(true);
        getWebSettings().setNeedInitialFocus(true);
        getWebSettings().setDefaultFontSize(20);
        getWebSettings().setMinimumFontSize(16);
        getWebSettings().setGeolocationEnabled(true);
        return this;
    }
}
