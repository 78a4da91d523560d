/*
 * Holds eleven ad slot strings for payment pages: three splash, six video and two interaction. It
 * is Serializable so it can go through Java serialization.
 */
package com.ju.lang.page.payment.data

import java.io.Serializable

data class TorreRixPaymentAd(
    val firstSplash: String,
    val secondSplash: String,
    val exitSplash: String,
    val videoAdOne: String,
    val videoAdTwo: String,
    val videoAdThree: String,
    val videoAdFour: String,
    val videoAdFive: String,
    val videoAdSix: String,
    val interactionAdOne: String,
    val interactionAdTwo: String
) : Serializable
