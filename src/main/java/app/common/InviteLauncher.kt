/*
 * Opens the invite-money fragment through the given activity, but returns without doing anything
 * when the activity is null, destroyed or finishing.
 */
package app.common

import com.dreamlin.base.ui.NoBindActivity
import com.whyqj.fydfczl.business.invite.InviteMoneyFragment

object InviteLauncher {
    fun openInvite(activity: NoBindActivity?) {
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        val name = InviteMoneyFragment::class.java.name
        activity.navigateFragment(name, { InviteMoneyFragment() })
    }
}
