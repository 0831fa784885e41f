/*
 * Room entity for one subscription; id 0 on insert lets Room generate the key.
 */
package Xxl.Tencent.com.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Subscription(
    @PrimaryKey(autoGenerate = true) val id: Int,
    var remark: String?,
    var url: String?,
    var lastUpdated: Long?
)
