package com.torrerix.page_step.data

/**
 * The reward server's answer: the points added this time (optionPoint) and the new total (point),
 * both in 1/10000 yuan; the repository marks what the page is to do with it.
 */
class RewardData(val data: Data? = null) {

    var isDoubling: Boolean = false

    var isShowPayoutsDialog: Boolean = false

    var actionTypeData: ActionTypeData = ActionTypeData.NULL

    class Data(val integral: Integral? = null)

    class Integral(val point: Float = 0f, val optionPoint: Float = 0f)
}
