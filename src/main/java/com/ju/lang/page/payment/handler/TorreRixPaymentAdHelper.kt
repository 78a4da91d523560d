/*
 * Builds the payment-ad data objects for the payment pages, and preloads splash ads. The public
 * getters choose one of several private builders by TorreRixPaymentDataManager.FROM_TYPE, which is
 * read at each call. Every call returns a newly built TorreRixPaymentAd, so callers never share an
 * instance. preloadFirstSplashAd works apart from the builders: on a background coroutine it
 * checks the SDK's stored splash ads for a position, and it asks PositionAdManager to load one
 * when that list is empty.
 */
package com.ju.lang.page.payment.handler

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.EcpmListener
import unnamed.PositionAdManager
import unnamed.StringCipherUtil

/**
 * Holds no state of its own; the only input that varies the result is the FROM_TYPE value read
 * from TorreRixPaymentDataManager.
 */
object TorreRixPaymentAdHelper {

    /**
     * Passes all eleven constructor arguments through StringCipherUtil.encode. getAdForFromType
     * uses it for any FROM_TYPE other than 2, 3 or 4.
     */
    private fun buildDefaultAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
        )
    }

    /**
     * Unlike the full builders, it passes the third, sixth to ninth and eleventh arguments as
     * literal strings without encoding. buildType4AltAd and buildDefaultAltAd use this same
     * pattern.
     */
    private fun buildType3AltAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            "",
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            "", "", "", "",
            StringCipherUtil.encode(""), "",
        )
    }

    private fun buildType4AltAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            "",
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            "", "", "", "",
            StringCipherUtil.encode(""), "",
        )
    }

    private fun buildDefaultAltAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            "",
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            "", "", "", "",
            StringCipherUtil.encode(""), "",
        )
    }

    private fun buildType3Ad(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
        )
    }

    /**
     * Also leaves the fifth argument unencoded, the same pattern createEmptyAd uses; callers reach
     * it through getPlaceholderAd.
     */
    private fun buildPlainAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            "",
            StringCipherUtil.encode(""),
            "",
            "", "", "", "",
            StringCipherUtil.encode(""), "",
        )
    }

    private fun buildType4Ad(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
        )
    }

    private fun buildType2Ad(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
        )
    }

    fun getPlaceholderAd(): TorreRixPaymentAd = buildPlainAd()

    /**
     * Chooses the full builder by FROM_TYPE. For example, 3 gives buildType3Ad, while 0, 1, 5 or
     * any other unmatched value falls through to buildDefaultAd.
     */
    fun getAdForFromType(): TorreRixPaymentAd {
        return when (TorreRixPaymentDataManager.FROM_TYPE) {
            2    -> buildType2Ad()
            3    -> buildType3Ad()
            4    -> buildType4Ad()
            else -> buildDefaultAd()
        }
    }

    /**
     * Has no branch for 2, so FROM_TYPE 2 returns buildDefaultAltAd, the same result as any
     * unmatched value.
     */
    fun getSplashAdForFromType(): TorreRixPaymentAd {
        return when (TorreRixPaymentDataManager.FROM_TYPE) {
            3    -> buildType3AltAd()
            4    -> buildType4AltAd()
            else -> buildDefaultAltAd()
        }
    }

    /**
     * Builds the same argument pattern as buildPlainAd, but is public and written inline.
     */
    fun createEmptyAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""),
            "",
            StringCipherUtil.encode(""),
            "",
            "", "", "", "",
            StringCipherUtil.encode(""), "",
        )
    }

    // Loads a splash ad for the position only when none is cached yet
    fun preloadFirstSplashAd(activity: Activity, position: String) {
        // Runs on GlobalScope with the IO dispatcher, so the method returns at once and the work
        // is not cancelled when the activity finishes.
        GlobalScope.launch(Dispatchers.IO) {
            // Looks up the ads the SDK settings already hold for this position, filtered to the
            // SPLASH type value.
            val adList = TorreRixAdSdk.getLazyInstance().createSettings().getAdsByPosition(position, TorreRixAdType.SPLASH.type)
            if (adList.isEmpty()) {
                Log.e(StringCipherUtil.encode(""), StringCipherUtil.encode("") + position + StringCipherUtil.encode(""))
                // Requests a load with a new FrameLayout built from the activity, which this code
                // does not attach to any view. The listener only logs the reported eCPM, which may
                // be null.
                PositionAdManager.loadAd(position, activity, FrameLayout(activity), object : EcpmListener {
                    override fun onAdEcpm(ecpm: Int?) {
                        Log.e(StringCipherUtil.encode(""), StringCipherUtil.encode("") + position + StringCipherUtil.encode("") + ecpm)
                    }
                })
                // Ends only this coroutine and skips the count log below.
                return@launch
            }
            // Reached only when ads are already stored; logs how many there are.
            Log.e(StringCipherUtil.encode(""), position + StringCipherUtil.encode("") + adList.size)
        }
    }
}
