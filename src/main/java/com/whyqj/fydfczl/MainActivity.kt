/*
 * Builds the home screen in code as one vertical column: a memory summary, then buttons that open
 * the agreement and privacy pages, record consent, open customer service and show the invite page.
 * The web pages open through WebActivity.
 */
package com.whyqj.fydfczl

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import app.common.AppHelper
import app.common.InviteLauncher
import app.common.WebUrls
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.extension.launchActivity
import com.whyqj.fydfczl.common.component.WebActivity

class MainActivity : NoBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(TextView(this).apply { text = AppHelper.memoryInfo(this@MainActivity) })
        // Adds a labelled button to the column, so buttons appear in the order they are declared.
        fun button(label: String, onClick: (View) -> Unit) = page.addView(Button(this).apply { text = label; setOnClickListener(onClick) })
        button("用户协议") { openWeb("用户协议", WebUrls.brandAgreementUrl) }
        button("隐私政策") { openWeb("隐私政策", WebUrls.brandPrivacyUrl) }
        // Shown only before consent. A click stores consent and hides the button at once, and
        // later launches skip it.
        if (!AppHelper.isAgreed()) button("同意") { AppHelper.markAgreed(); it.visibility = View.GONE }
        button("在线客服") { AppHelper.openCustomerService(this) }
        button("邀请好友") { InviteLauncher.openInvite(this) }
        setContentView(page)
    }

    /**
     * These extra keys must match the ones WebActivity reads.
     */
    private fun openWeb(title: String, url: String) = launchActivity(WebActivity::class.java, Bundle().apply {
        putString("title", title)
        putString("linkUrl", url)
    })
}
