/*
 * Handles the click that starts step counting. On API 29 and above, a permission is checked first.
 * If it is missing, PermissionHelper2 asks for it and gets InitViewClickAction as the follow-up.
 * If it is granted, a toast is shown and counting starts at once. Below API 29 there is no check:
 * the code shows a toast and starts counting.
 */
package com.torrerix.page_step.fragment

import android.os.Build
import android.view.View
import android.widget.Toast

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.PermissionHelper2
import unnamed.StringCipherUtil

class InitViewClickListener(val fragment: StepFragment) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (!PermissionHelper2.isPermissionGranted(
                    fragment.requireContext(),
                    StringCipherUtil.decrypt("")
                )
            ) {
                PermissionHelper2.requestWithDialog(
                    fragment.requireActivity(),
                    StringCipherUtil.decrypt(""),
                    StringCipherUtil.decrypt(""),
                    InitViewClickAction(this)
                )
            } else {
                Toast.makeText(
                    fragment.context,
                    StringCipherUtil.decrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.callInitStepCount()
            }
        } else {
            Toast.makeText(
                fragment.context,
                StringCipherUtil.decrypt(""),
                Toast.LENGTH_SHORT
            ).show()
            fragment.callInitStepCount()
        }
        // The click is reported to the Sensors Data tracker on every path, after the branch has
        // run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
