// Stand-in for the billing library's connector (com.example.libiap.IAPConnector). There is no
// store: no product details, and every purchase ends in an error. The user stays unpaid; only a
// test may report a purchase (notifyPurchaseForTest).
package com.example.libiap

import android.app.Activity
import com.example.libiap.model.ProductModel

object IAPConnector {
    private val listeners = mutableListOf<SubscribeInterface>()

    fun addIAPListener(listener: SubscribeInterface) {
        listeners += listener
    }

    /** No store, so no product details (price) are known. */
    fun getProductById(productId: String): ProductModel? = null

    fun buyIap(activity: Activity, productId: String) {
        listeners.toList().forEach { it.subscribeError("Billing is not available: cannot buy $productId") }
    }

    /** For tests only: reports a completed purchase of [productId] to every listener. */
    fun notifyPurchaseForTest(productId: String) {
        listeners.toList().forEach { it.subscribeSuccess(ProductModel(productId)) }
    }
}
