/*
 * Shows the preferences XML screen, backed by a private shared-preferences file named by
 * config_preference. It also wires the reset entry so that it restores the defaults and rebuilds
 * the screen.
 */
package Xxl.Tencent.com.ui.settings

import Xxl.Tencent.com.R
import Xxl.Tencent.com.common.resetDefaultSettings

import android.content.Context
import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        initPreferences(rootKey)
    }

    private fun initPreferences(rootKey: String?) {
        // The name and mode must be set before setPreferencesFromResource, so the loaded
        // preferences read and write this file rather than the default one.
        preferenceManager.sharedPreferencesName = getString(R.string.config_preference)
        preferenceManager.sharedPreferencesMode = Context.MODE_PRIVATE
        setPreferencesFromResource(R.xml.preferences, rootKey)

        // resetting reloads the preference screen so it shows the defaults
        findPreference<Preference>("reset_settings")?.setOnPreferenceClickListener {
            resetDefaultSettings(activity)
            initPreferences(rootKey)
            true
        }
    }
}
