/*
 * Fixed web page addresses. LINK_INVITE ends with an empty inviteId query value, so it is only a
 * prefix until an id is appended. LINK_HOME keeps its trailing ?1.
 */
package com.jalnolio.library_common

object HtmlLink{
    const val LINK_SUBSCRIPTION = "http://service.example/pages/#/subscription"
    const val LINK_FAQ = "https://api.provider.example/agreement/faq.html"
    const val LINK_PRIVACYPOLICY ="http://service.example/pages/#/privacy-policy"
    const val LINK_TERMSCONDITIONS ="http://service.example/pages/#/term-of-use"
    const val LINK_HOME = "https://api.provider.example/invitation/index.html#/m_home?1"//跳转主页链接
    const val LINK_INVITE = "https://api.provider.example/invitation/index.html#/?inviteId="

}
