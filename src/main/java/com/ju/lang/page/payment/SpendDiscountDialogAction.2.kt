package com.ju.lang.page.payment

import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountDialog

class SpendDiscountDialogAction(private val activity: TorreRixSpendActivity) : (() -> Unit){
    override fun invoke() {
        activity.showFragment(
            TorreRixSpendDiscountDialog(
                activity.viewModel.createSpendDiscountData(
                    activity.viewModel.loadSpendDiscount()
                ),
                SpendDiscountDialogFragmentCallback(this)
            )
        )
    }
}
