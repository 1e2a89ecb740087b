// Stand-in for AgentWeb's IAgentWebSettings (AgentWeb is not served): applies settings to a WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);
}
