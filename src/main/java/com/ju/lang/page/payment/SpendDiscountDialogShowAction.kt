/*
 * Opens the discount dialog, handing it the current amount formatted as points and a callback that
 * keeps a reference to this action.
 */
package com.ju.lang.page.payment

import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountDialog

class SpendDiscountDialogShowAction(internal val activity: TorreRixSpendActivity) : (() -> Unit){
    override fun invoke() {
        activity.showFragment(
            TorreRixSpendDiscountDialog(
                activity.viewModel.formatPoint(
                    activity.viewModel.currentAmount()
                ),
                SpendDiscountDialogFragmentCallback(this)
            )
        )
    }
}
