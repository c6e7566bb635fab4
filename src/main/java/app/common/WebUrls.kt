/*
 * Produces the web page links the app opens, each run through withHeaders so the Common.headers
 * pairs travel as query parameters. Local pages resolve under ApiHolder.assetBaseUrl and remote
 * ones are fixed addresses. The brand getters pick a vendor-specific agreement or privacy page
 * from the GlobalInstance device checks and fall back to the generic page. Every getter is
 * recomputed on each read, so header changes show up in links read afterwards.
 */
package app.common

import com.dreamlin.data_core.interceptor.Common
import com.whyqj.fydfczl.global.GlobalInstance

object WebUrls {
    val thirdPartyUrl: String
        get() = withHeaders("${ApiHolder.assetBaseUrl}third.html")

    val privacyPageUrl: String
        get() = withHeaders("${ApiHolder.assetBaseUrl}privacy.html")

    val brandAgreementUrl: String
        get() = withHeaders(when {
            GlobalInstance.isHuawei() -> huaweiAgreementUrl
            GlobalInstance.isXiaomi() -> xiaomiAgreementUrl
            GlobalInstance.isVivo() -> vivoAgreementUrl
            GlobalInstance.isOppo() -> oppoAgreementUrl
            GlobalInstance.isHonor() -> honorAgreementUrl
            else -> agreementUrl
        })

    val thirdPageUrl: String
        get() = withHeaders("https://h5.example/thirdPage.html")

    val agreementPageUrl: String
        get() = withHeaders("${ApiHolder.assetBaseUrl}agreement.html")

    val brandPrivacyUrl: String
        get() = withHeaders(when {
            GlobalInstance.isHuawei() -> huaweiPrivacyUrl
            GlobalInstance.isXiaomi() -> xiaomiPrivacyUrl
            GlobalInstance.isVivo() -> vivoPrivacyUrl
            GlobalInstance.isOppo() -> oppoPrivacyUrl
            GlobalInstance.isHonor() -> honorPrivacyUrl
            else -> privacyUrl
        })

    @JvmField val privacyUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-privacy.html"
    @JvmField val huaweiPrivacyUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-huawei-privacy.html"
    @JvmField val honorPrivacyUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-honor-privacy.html"
    @JvmField val vivoPrivacyUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-vivo-privacy.html"
    @JvmField val xiaomiPrivacyUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-xiaomi-privacy.html"
    @JvmField val oppoPrivacyUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-oppo-privacy.html"
    @JvmField val agreementUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-agreement.html"
    @JvmField val huaweiAgreementUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-huawei-agreement.html"
    @JvmField val honorAgreementUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-honor-agreement.html"
    @JvmField val vivoAgreementUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-vivo-agreement.html"
    @JvmField val xiaomiAgreementUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-xiaomi-agreement.html"
    @JvmField val oppoAgreementUrl = "https://oss.example/app/privacy/fydfczl/fydfczl-oppo-agreement.html"

    // Appends the common request headers to the url as query parameters
    fun withHeaders(url: String): String {
        // Every pair is appended as key=value& without encoding, after '?' or, when u already has a
        // query, after '&', e.g. headers a=1, b=2 on u give u?a=1&b=2&.
        var fullUrl = if ("?" in url) "$url&" else "$url?"
        // Pairs are appended in whatever order Common.headers iterates, and that order sets their
        // order in the query.
        Common.headers.forEach { (key, value) ->
            fullUrl += "$key=$value&"
        }
        // Dropping the last character removes the trailing '&', giving u?a=1&b=2, or the lone '?' or
        // '&' when there are no headers.
        return fullUrl.substring(0, fullUrl.length - 1)
    }
}
