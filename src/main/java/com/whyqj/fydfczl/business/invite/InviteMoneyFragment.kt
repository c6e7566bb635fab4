/*
 * Invite page as a platform fragment. Its view is one white-backed text view with the invite
 * label, made fresh on each call.
 */
package com.whyqj.fydfczl.business.invite

import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

class InviteMoneyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = TextView(activity).apply {
        text = "邀请好友"
        setBackgroundColor(Color.WHITE)
    }
}
