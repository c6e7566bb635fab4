/*
 * Shows a web page in a full-screen WebView with JavaScript on, taking its title and address from
 * the launching intent.
 */
package com.whyqj.fydfczl.common.component

import android.os.Bundle
import android.webkit.WebView

import com.dreamlin.base.ui.NoBindActivity

class WebActivity : NoBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        setContentView(WebView(this).apply {
            settings.javaScriptEnabled = true
            // The linkUrl extra is required; this line throws without it.
            loadUrl(intent.getStringExtra("linkUrl")!!)
        })
    }
}
