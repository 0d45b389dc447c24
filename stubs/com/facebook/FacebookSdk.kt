// Stand-in for the Facebook SDK entry point (com.facebook.FacebookSdk): no-ops.
package com.facebook

object FacebookSdk {
    fun setAutoInitEnabled(enabled: Boolean) {}
    fun fullyInitialize() {}
    fun setAutoLogAppEventsEnabled(enabled: Boolean) {}
    fun setAdvertiserIDCollectionEnabled(enabled: Boolean) {}
}
