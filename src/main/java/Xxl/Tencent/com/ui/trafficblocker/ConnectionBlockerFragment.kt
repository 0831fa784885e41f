/*
 * Shows the conn_blocker preference screen, backed by a private shared-preferences file whose name
 * comes from the config_preference string.
 */
package Xxl.Tencent.com.ui.trafficblocker

import Xxl.Tencent.com.R

import android.content.Context
import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

class ConnectionBlockerFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The file name and mode are set before inflating, so the preferences bind to that file
        // and not the default one.
        preferenceManager.sharedPreferencesName = getString(R.string.config_preference)
        preferenceManager.sharedPreferencesMode = Context.MODE_PRIVATE
        setPreferencesFromResource(R.xml.conn_blocker, rootKey)
    }
}
