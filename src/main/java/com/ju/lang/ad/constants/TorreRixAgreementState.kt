package com.ju.lang.ad.constants

/**
 * The steps of the SDK's agreement page (TorreRixAdSdk.showAgreement), with the state number
 * the privacy page reports for each (PrivacyController: 0 shown, 1 refused, 2 agreed).
 */
enum class TorreRixAgreementState(val value: Int) {
    AGREEMENT_SHOW(0),
    USER_REFUSE(1),
    USER_AGREE(2)
}
