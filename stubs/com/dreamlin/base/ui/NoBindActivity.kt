// Stand-in for the dreamlin base library's NoBindActivity, which no registry serves.
package com.dreamlin.base.ui

import android.app.Activity
import android.app.Fragment

open class NoBindActivity : Activity() {
    fun navigateFragment(name: String, create: () -> Fragment) {
        val fragment = fragmentManager.findFragmentByTag(name) ?: create()
        fragmentManager.beginTransaction().replace(android.R.id.content, fragment, name).addToBackStack(name).commit()
    }
}
