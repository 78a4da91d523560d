/*
 * Shows a PuzzleFragment in the binding's container view, adding it from setupObservers. doNothing
 * has an empty body.
 */
package com.torrerix.page_step.activity

import android.view.LayoutInflater
import com.torrerix.component.activity.BaseActivity
import com.torrerix.page_step.databinding.StepActivityTestBinding
import com.torrerix.page_step.fragment.PuzzleFragment

class TestActivity : BaseActivity<StepActivityTestBinding>() {

    override fun inflateViewBinding(): StepActivityTestBinding =
        StepActivityTestBinding.inflate(LayoutInflater.from(this))

    override fun setupObservers() {
        val fragment = PuzzleFragment()
        // commitAllowingStateLoss lets the add go ahead even after the activity's state has been
        // saved, but the fragment may then be missing after a state restore.
        val transaction =
            supportFragmentManager.beginTransaction().add(binding.container.id, fragment)
                .commitAllowingStateLoss()
    }

    fun doNothing() {
    }
}
