/*
 * Reads and clears the app's private preference file: applyTheme picks the dark or default style
 * from dark_theme, and resetDefaultSettings erases every stored setting.
 */
package Xxl.Tencent.com.common

import Xxl.Tencent.com.R

import android.app.Activity
import android.content.Context

private fun preferences(context: Context) =
    context.getSharedPreferences(context.getString(R.string.config_preference), Context.MODE_PRIVATE)

fun applyTheme(activity: Activity) {
    val dark = preferences(activity).getBoolean("dark_theme", false)
    activity.setTheme(if (dark) R.style.AppTheme_Dark else R.style.AppTheme)
}

fun resetDefaultSettings(context: Context?) {
    context ?: return
    // commit() writes synchronously, so reads right afterwards already see the cleared file.
    preferences(context).edit().clear().commit()
}
