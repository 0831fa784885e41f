/*
 * Room access to subscriptions: get returns null when no row has the id, and update matches the
 * row by primary key.
 */
package Xxl.Tencent.com.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SubscriptionDao {
    @Query("SELECT * FROM Subscription WHERE id = :id")
    fun get(id: Int): Subscription?

    @Insert
    fun insert(subscription: Subscription)

    @Update
    fun update(subscription: Subscription)
}
