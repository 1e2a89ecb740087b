// Stand-in for AgentWeb's AbsAgentWebSettings (AgentWeb is not served): keeps the WebView's
// settings, with JavaScript and DOM storage on, for subclasses to adjust.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The library sets more, such as cache mode and zoom.
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
