/*
 * Shared key under which an intent extra carries a subscription id.
 */
package Xxl.Tencent.com.common

object Constants {
    const val SUBSCRIPTION_ID_KEY = "subscription_id"
}
