package com.torrerix.component.activity

import android.content.Intent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.PlanAdapter
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.ComponentActivitySortBinding
import com.torrerix.component.util.GlideUtils
import java.util.Collections
import unnamed.StringCipherUtil

/** Puts the plans in another order: a plan is dragged up or down; done hands the list back (100). */
class SortActivity : BaseActivity<ComponentActivitySortBinding>() {

    private var plans = ArrayList<CalenderData.Plan>()
    private lateinit var adapter: PlanAdapter

    override fun inflateBinding(): ComponentActivitySortBinding = ComponentActivitySortBinding.inflate(layoutInflater)

    override fun setupContent() {
        plans = try {
            Gson().fromJson(
                intent.getStringExtra(StringCipherUtil.encode("")),
                object : TypeToken<ArrayList<CalenderData.Plan>>() {}.type
            ) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
        val backgroundImg = intent.getStringExtra(StringCipherUtil.encode("")).orEmpty()
        if (backgroundImg.isNotBlank()) GlideUtils.loadBackground(backgroundImg, binding.root)
        adapter = PlanAdapter(this, plans)
        binding.sortRecycler.layoutManager = LinearLayoutManager(this)
        binding.sortRecycler.adapter = adapter
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                move(from.bindingAdapterPosition, to.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(binding.sortRecycler)
        binding.sortBack.setOnClickListener { finish() }
        binding.sortDone.setOnClickListener {
            setResult(100, Intent().putExtra(StringCipherUtil.encode(""), Gson().toJson(plans)))
            finish()
        }
    }

    /** Moves the plan at [from] to [to], the plans between moving one place. */
    fun move(from: Int, to: Int) {
        if (from !in plans.indices || to !in plans.indices) return
        if (from < to) {
            for (i in from until to) Collections.swap(plans, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(plans, i, i - 1)
        }
        adapter.notifyItemMoved(from, to)
    }
}
