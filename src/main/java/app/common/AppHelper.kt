/*
 * Groups app-wide helpers that share no state apart from the MMKV flag under keyAgree, which
 * markAgreed sets to true and isAgreed reads as false until then.
 */
package app.common

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.launchActivity
import com.dreamlin.utils.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import com.whyqj.fydfczl.common.component.WebActivity
import com.whyqj.fydfczl.global.GlobalInstance

import kotlin.math.max

object AppHelper {
    fun isAgreed(): Boolean = CoreMMKV.mmkv.decodeBool("keyAgree", false)

    /**
     * Builds a three-line summary in whole megabytes, with used memory taken as total minus
     * available; without an ActivityManager it returns the labels alone.
     */
    fun memoryInfo(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (activityManager != null) {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val mem = memoryInfo.totalMem - memoryInfo.availMem
            // Integer division by 1024*1024 truncates, so 3,222,000,000 bytes becomes 3072MB.
            val totalMem = memoryInfo.totalMem / (1024 * 1024)
            val unavailMem = mem / (1024 * 1024)
            val availMem = memoryInfo.availMem / (1024 * 1024)
            return "总内存:${totalMem}MB\n已使用内存:${unavailMem}MB\n可用内存:${availMem}MB"
        }
        return "总内存：\n已使用内存\n可用内存:"
    }

    fun openCustomerService(activity: NoBindActivity) {
        val productName = "肥羊的发财之路"
        // productName and the user id go into the query unencoded, and withHeaders then appends
        // the common headers after '&' because the link already has a '?'.
        val url = "https://chat.example/chat.html?staffid=YOUR_STAFF_ID&groupid=YOUR_GROUP_ID&product=fydfczl&productName=$productName&userId=${GlobalInstance.getUserId()}&appVersion=1.1.0"
        val param = Bundle().apply {
            putString("title", "在线客服")
            putString("linkUrl", WebUrls.withHeaders(url))
        }
        activity.launchActivity(WebActivity::class.java, param)
    }

    /**
     * Compares dotted numeric versions part by part, treating missing parts as 0, so 1.2 equals
     * 1.2.0 and 1.10 beats 1.9; the result is 1, -1 or 0.
     */
    fun compareVersions(version1: String, version2: String): Int {
        val versionParts1 = version1.split(".")
        val versionParts2 = version2.split(".")
        val maxLength = max(versionParts1.size, versionParts2.size)
        for (i in 0 until maxLength) {
            val num1: Int
            val num2: Int
            try {
                num1 = if (versionParts1.size > i) versionParts1[i].toInt() else 0
                num2 = if (versionParts2.size > i) versionParts2[i].toInt() else 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1
            }
            val diff = num1 - num2
            if (diff > 0) return 1 else if (diff < 0) return -1
        }
        return 0
    }

    fun markAgreed() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }
}
