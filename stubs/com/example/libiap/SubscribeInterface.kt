// Stand-in for the billing library's purchase listener (com.example.libiap.SubscribeInterface).
package com.example.libiap

import com.example.libiap.model.ProductModel

interface SubscribeInterface {
    fun subscribeError(error: String)
    fun subscribeSuccess(productModel: ProductModel)
}
