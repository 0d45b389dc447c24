// Stand-in for the billing library's product model (com.example.libiap.model.ProductModel).
package com.example.libiap.model

data class ProductModel(val productId: String, val formattedPrice: String? = null)
