package com.ju.lang.page.payment.data

import androidx.annotation.DrawableRes

/** One line of the scrolling subtitle on the payment dialogs: an avatar and its message. */
data class TorreRixPaymentSubtitleInfo(@DrawableRes val img: Int, val message: String)
