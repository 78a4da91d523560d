/*
 * Activity result callback whose single handler does nothing with any result.
 */
package com.torrerix.page_step.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

object StepLauncherCallback : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
    }
}
