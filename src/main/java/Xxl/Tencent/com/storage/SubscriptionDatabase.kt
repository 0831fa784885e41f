/*
 * Room database holding the Subscription table, handed out as one lazily built process-wide
 * instance that allows queries on the main thread.
 */
package Xxl.Tencent.com.storage

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Subscription::class], version = 1)
abstract class SubscriptionDatabase : RoomDatabase() {
    abstract fun subscriptionDao(): SubscriptionDao

    companion object {
        private var instance: SubscriptionDatabase? = null

        /**
         * Once built, the cached instance is returned whatever context is passed.
         */
        fun getInstance(context: Context): SubscriptionDatabase =
            instance ?: Room.databaseBuilder(context, SubscriptionDatabase::class.java, "subscriptions")
                .allowMainThreadQueries().build().also { instance = it }
    }
}
