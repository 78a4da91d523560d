/*
 * Holds one purchasable product's display fields; only number can change after construction.
 */
package com.ju.lang.page.payment.data

data class TorreRixZeroPurchaseProductData(
    val icon: String,
    val bigIcon: String,
    val name: String,
    val desc: String,
    val price: Int,
    var number: String
)
