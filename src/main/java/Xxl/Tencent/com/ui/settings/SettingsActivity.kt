/*
 * Themes the activity, inflates its layout and places a SettingsFragment in the content_settings
 * container.
 */
package Xxl.Tencent.com.ui.settings

import Xxl.Tencent.com.R
import Xxl.Tencent.com.common.applyTheme

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        setContentView(R.layout.activity_settings)
        // Skipped on recreation, where the fragment manager restores the earlier fragment; adding
        // it again would create a duplicate.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.content_settings, SettingsFragment())
            .commit()
    }
}
