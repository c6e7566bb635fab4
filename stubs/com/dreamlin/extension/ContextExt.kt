// Stand-in for the dreamlin extension library's launchActivity, which no registry serves.
package com.dreamlin.extension

import android.content.Context
import android.content.Intent
import android.os.Bundle

fun Context.launchActivity(clazz: Class<*>, bundle: Bundle) = startActivity(Intent(this, clazz).putExtras(bundle))
