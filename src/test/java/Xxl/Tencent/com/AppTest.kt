/*
 * Robolectric tests drive the settings, connection-blocker and subscription screens, then check
 * shared preferences, the Room database and broadcasts. Helpers start activities with an optional
 * subscription id extra, find preferences, fill fields, press save and look rows up by remark with
 * raw SQL.
 */
package Xxl.Tencent.com

import Xxl.Tencent.com.common.Constants.SUBSCRIPTION_ID_KEY
import Xxl.Tencent.com.storage.*
import Xxl.Tencent.com.ui.settings.SettingsActivity
import Xxl.Tencent.com.ui.subscription.AddSubscriptionActivity
import Xxl.Tencent.com.ui.trafficblocker.ConnectionBlockerActivity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.*
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.getString(R.string.config_preference), 0)
    private val db = SubscriptionDatabase.getInstance(app)

    /**
     * setup() brings the activity to resumed and recreate() rebuilds it, so screen state must
     * survive recreation; a null id adds no extra.
     */
    private inline fun <reified T : AppCompatActivity> start(id: Int? = null) = Robolectric.buildActivity(
        T::class.java, Intent().apply { id?.let { putExtra(SUBSCRIPTION_ID_KEY, it) } }).setup().recreate().get()

    /**
     * Expects exactly one fragment, a preference screen; single() throws otherwise.
     */
    private fun pref(a: AppCompatActivity, key: String) = (a.supportFragmentManager.fragments.single()
        as PreferenceFragmentCompat).findPreference<Preference>(key)!!

    private fun field(a: AppCompatActivity, id: Int) = a.findViewById<TextInputLayout>(id)!!.editText!!

    /**
     * Ids of every row with that remark in cursor order; empty when none match.
     */
    private fun ids(remark: String) = db.query("SELECT id FROM Subscription WHERE remark = ?", arrayOf(remark))
        .use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }

    private fun save(a: AppCompatActivity, remark: String) {
        field(a, R.id.text_input_remark).setText(remark)
        field(a, R.id.text_input_url).setText("u")
        shadowOf(a).clickMenuItem(R.id.save_btn)
        assertTrue(a.isFinishing)
    }

    @Test
    fun settingsThemeAndReset() {
        val settings = start<SettingsActivity>()
        pref(settings, "dark_theme").performClick()
        // A freshly started activity must pick up the toggled dark_theme value as its theme.
        assertEquals(R.style.AppTheme_Dark, shadowOf(start<ConnectionBlockerActivity>()).callGetThemeResId())
        pref(settings, "reset_settings").performClick()
        // With a default of true, this passes only if reset leaves dark_theme stored as false, not
        // merely removed.
        assertFalse(prefs.getBoolean("dark_theme", true))
    }

    @Test
    fun connectionBlocker() {
        pref(start<ConnectionBlockerActivity>(), "block_connections").performClick()
        assertTrue(prefs.getBoolean("block_connections", false))
    }

    @Test
    fun addSubscription() {
        save(start<AddSubscriptionActivity>(), "new")
        assertEquals("u", db.subscriptionDao().get(ids("new").single())!!.url)
        assertEquals("subscription_data_changed", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun editSubscription() {
        // Id 0 lets Room assign the key, so the row is found again by remark.
        db.subscriptionDao().insert(Subscription(0, "old", "o", null))
        val id = ids("old").single()
        val edit = start<AddSubscriptionActivity>(id)
        assertEquals("old", edit.title)
        assertEquals("o", field(edit, R.id.text_input_url).text.toString())
        save(edit, "edited")
        // Saving an edit must update the same row rather than insert another.
        assertEquals(listOf(id), ids("edited"))

        // An id with no matching row opens an empty form, and saving inserts a new row.
        val unknown = start<AddSubscriptionActivity>(-1)
        assertEquals("", field(unknown, R.id.text_input_remark).text.toString())
        save(unknown, "added")
        ids("added").single()
    }
}
