/*
 * Reacts to a click on a plan item by building an Intent for CalendarActivity and launching it
 * through the fragment's result launcher. The Intent is stored in a shared Ref holder, so the code
 * holding that Ref sees the latest one. It carries the plan serialized as JSON, its position and
 * the fragment's background and colours as extras.
 */
package com.torrerix.component.fragment

import android.content.Intent

import com.google.gson.Gson
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.adapter.PlanAdapter

import kotlin.jvm.internal.Ref

import unnamed.StringCipherUtil

/**
 * Opens [CalendarActivity] for the clicked plan, passing the plan as JSON,
 * its position and the fragment's background and colours.
 */
class PlanItemClickListener(
    val intentRef: Ref.ObjectRef<Intent>,
    val planFragment: PlanFragment
) : PlanAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Each click replaces the Intent held by the shared Ref.
        intentRef.element = Intent(planFragment.requireContext(), CalendarActivity::class.java)
        // The position must be a valid index into plans, or the lookup throws.
        val planJson = Gson().toJson(planFragment.plans[position])
        intentRef.element?.putExtra(StringCipherUtil.encode(""), planJson)
        intentRef.element?.putExtra(StringCipherUtil.encode(""), position)
        intentRef.element?.putExtra(StringCipherUtil.encode(""), planFragment.backgroundImg)
        intentRef.element?.putExtra(StringCipherUtil.encode(""), planFragment.startColor)
        intentRef.element?.putExtra(StringCipherUtil.encode(""), planFragment.endColor)
        // Launching through resultLauncher sends CalendarActivity's result back to the fragment.
        planFragment.resultLauncher.launch(intentRef.element)
    }
}
