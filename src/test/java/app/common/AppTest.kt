/*
 * Robolectric tests for the app helpers and the home screen. AppHelperTest checks AppHelper,
 * WebUrls, InviteLauncher and ApiHolder against an in-memory key-value store and the shared header
 * map. It clears both after each test so state doesn't leak between tests. MainActivityTest finds
 * the home screen's buttons by label text, clicks them and checks the intents or fragments they
 * produce.
 */
package app.common

import android.app.ActivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.lang.reflect.Proxy

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.whyqj.fydfczl.MainActivity
import com.whyqj.fydfczl.business.invite.InviteMoneyFragment
import com.whyqj.fydfczl.common.component.WebActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class AppHelperTest {
    /**
     * Runs a bare base activity through its full lifecycle to host helpers that start activities
     * or fragments.
     */
    private fun start() = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()

    @After
    fun reset() {
        CoreMMKV.mmkv.clear()
        Common.headers.clear()
    }

    @Test
    fun consent() {
        // Relies on the store holding no consent entry at the start.
        assertFalse(AppHelper.isAgreed())
        AppHelper.markAgreed()
        assertTrue(AppHelper.isAgreed())
    }

    @Test
    fun memoryInfo() {
        val context = RuntimeEnvironment.getApplication()
        // 3 GiB total and 1 GiB available become 3072 MB and 1024 MB. The used line, 2048 MB, is
        // total minus available.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 3L shl 30
            availMem = 1L shl 30
        })
        assertEquals("总内存:3072MB\n已使用内存:2048MB\n可用内存:1024MB", AppHelper.memoryInfo(context))
    }

    @Test
    fun customerService() {
        // The stored user id and every common header must end up in the customer-service URL.
        CoreMMKV.mmkv.encode("userId", "u7")
        Common.headers["a"] = "1"
        val activity = start()
        AppHelper.openCustomerService(activity)
        val intent = shadowOf(activity).nextStartedActivity
        val url = intent.getStringExtra("linkUrl")!!
        // userId sits between other parameters, and the headers follow appVersion at the very end,
        // as in appVersion=1.1.0&a=1.
        assertTrue(url, url.contains("&userId=u7&") && url.endsWith("appVersion=1.1.0&a=1"))
        // Replays the captured intent into WebActivity to check its title and that its WebView
        // loaded the same URL.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("在线客服", web.title)
        // The WebView is the content frame's only child because WebActivity sets it as the whole
        // content view.
        val view = web.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals(url, shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun compareVersions() {
        // Parts compare as numbers, so 10 beats 9. A missing part counts as zero, so 1.2 equals
        // 1.2.0. And 1.x ranks below 1.0.
        assertEquals(1, AppHelper.compareVersions("1.10", "1.9"))
        assertEquals(0, AppHelper.compareVersions("1.2", "1.2.0"))
        assertEquals(-1, AppHelper.compareVersions("1.x", "1.0"))
    }

    @Test
    fun invite() {
        val name = InviteMoneyFragment::class.java.name
        // One host is finished before the call, so openInvite must skip it and add the fragment
        // only to the live one.
        val (activity, finishing) = start() to start().apply { finish() }
        InviteLauncher.openInvite(activity)
        InviteLauncher.openInvite(finishing)
        // Fragment commits are posted, so the main looper is drained before the fragment is looked
        // up by its class-name tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.fragmentManager.findFragmentByTag(name) is InviteMoneyFragment)
        assertNull(finishing.fragmentManager.findFragmentByTag(name))
    }

    @Test
    fun brandPages() = with(WebUrls) {
        // Each known manufacturer, set in upper case, gets its own agreement and privacy page
        // names. Any other maker falls back to the generic pair.
        for (maker in listOf("huawei", "xiaomi", "vivo", "oppo", "honor")) {
            ShadowBuild.setManufacturer(maker.uppercase())
            assertTrue(brandAgreementUrl.endsWith("-$maker-agreement.html") && brandPrivacyUrl.endsWith("-$maker-privacy.html"))
        }
        ShadowBuild.setManufacturer("samsung")
        assertEquals(agreementUrl to privacyUrl, brandAgreementUrl to brandPrivacyUrl)
    }

    @Test
    fun pageUrlHeaders() {
        // With no common headers the page URL is the bare asset path. Headers are added as query
        // parameters in insertion order.
        val page = "file:////android_asset/web/privacy.html"
        assertEquals(page, WebUrls.privacyPageUrl)
        Common.headers += mapOf("a" to "1", "b" to "2")
        assertEquals("$page?a=1&b=2", WebUrls.privacyPageUrl)
    }

    @Test
    fun backendService() {
        // The service is a dynamic proxy, and getApi returns the same instance as getRetrofit, so
        // repeated calls share one object.
        assertTrue(Proxy.isProxyClass(ApiHolder.getRetrofit().javaClass))
        assertSame(ApiHolder.getRetrofit(), ApiHolder.getApi())
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Each call builds a fresh MainActivity, so a second start sees consent stored by the first.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Collects every view in the window whose text contains the given label.
     */
    private fun MainActivity.find(text: String) = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @After
    fun reset() = CoreMMKV.mmkv.clear()

    @Test
    fun agree() {
        start().find("同意")[0].performClick()
        assertTrue(AppHelper.isAgreed())
        // After consent, a newly built screen no longer adds the consent button.
        assertEquals(0, start().find("同意").size)
    }

    @Test
    fun buttons() {
        // With a known manufacturer set, the agreement button must open that maker's own page.
        ShadowBuild.setManufacturer("vivo")
        val activity = start()
        assertEquals(1, activity.find("总内存").size)
        activity.find("用户协议")[0].performClick()
        assertEquals(WebUrls.vivoAgreementUrl, shadowOf(activity).nextStartedActivity.getStringExtra("linkUrl"))
        activity.find("在线客服")[0].performClick()
        assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.find("邀请好友")[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the invite fragment attaches, its text view joins the button, so two views carry
        // the invite label.
        assertEquals(2, activity.find("邀请好友").size)
    }
}
