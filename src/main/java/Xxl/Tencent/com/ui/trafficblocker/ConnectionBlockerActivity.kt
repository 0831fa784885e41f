/*
 * Hosts the connection-blocker settings screen by applying the app theme, inflating the layout and
 * placing a ConnectionBlockerFragment in its content container.
 */
package Xxl.Tencent.com.ui.trafficblocker

import Xxl.Tencent.com.R
import Xxl.Tencent.com.common.applyTheme

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class ConnectionBlockerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the inflated views use it.
        applyTheme(this)

        setContentView(R.layout.activity_conn_blocker)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.content_conn_blocker, ConnectionBlockerFragment())
            .commit()
    }
}
