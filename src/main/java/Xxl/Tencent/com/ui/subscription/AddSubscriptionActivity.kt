/*
 * Adds or edits a subscription with a remark and a URL. When the launching intent carries extras,
 * onCreate loads that subscription by id and fills both fields and the title; otherwise the form
 * starts empty. The save menu item writes the fields back, either updating the loaded row or
 * inserting a new one. It then broadcasts subscription_data_changed and closes.
 */
package Xxl.Tencent.com.ui.subscription

import Xxl.Tencent.com.R
import Xxl.Tencent.com.common.Constants
import Xxl.Tencent.com.common.applyTheme
import Xxl.Tencent.com.storage.Subscription
import Xxl.Tencent.com.storage.SubscriptionDatabase

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.textfield.TextInputLayout

class AddSubscriptionActivity : AppCompatActivity() {

    /**
     * Set only when an existing row was loaded; its presence makes save update instead of insert.
     */
    private var subscription: Subscription? = null
    private var remarkView: TextInputLayout? = null
    private var urlView: TextInputLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        setContentView(R.layout.activity_add_subscription)

        remarkView = findViewById(R.id.text_input_remark)
        urlView = findViewById(R.id.text_input_url)

        // editing existing subscription
        val extras = intent.extras
        if (extras != null) {
            // getInt yields 0 if the key is absent.
            val subscriptionId = extras.getInt(Constants.SUBSCRIPTION_ID_KEY)
            subscription =
                SubscriptionDatabase.getInstance(application).subscriptionDao()
                    .get(subscriptionId)

            // If no row matches the id, the fields stay empty and saving inserts a new
            // subscription.
            val currentSubscription = subscription ?: return
            remarkView?.let {
                it.editText?.setText(currentSubscription.remark)
                setTitle(currentSubscription.remark)
            }
            urlView?.editText?.setText(currentSubscription.url)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save_btn -> {
                val remark = remarkView?.let { it.editText?.text.toString() }
                val url = urlView?.let { it.editText?.text.toString() }

                val currentSubscription = subscription
                if (currentSubscription != null) {
                    // Mutates the loaded object in place and passes it to update, so its id still
                    // identifies the same row.
                    currentSubscription.remark = remark
                    currentSubscription.url = url
                    SubscriptionDatabase.getInstance(application).subscriptionDao()
                        .update(currentSubscription)
                } else {
                    SubscriptionDatabase.getInstance(application).subscriptionDao()
                        .insert(Subscription(0, remark, url, null))
                }

                // Sent after either write, so receivers of this action learn that the stored
                // subscriptions changed.
                sendBroadcast(Intent("subscription_data_changed"))
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
