/*
 * Runs a pick game inside a dialog. It builds twelve shuffled items, two of each type 1 to 6, and
 * shows them in a three-column grid. When the adapter invokes its callback, this dialog closes and
 * opens the end dialog. That dialog can in turn open a new pick dialog with a fresh shuffle.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.adapter.RedBagPickAdapter
import com.torrerix.page_step.databinding.RedBagPickDialogBinding
import unnamed.ImageLoader
import unnamed.StringCipherUtil
import java.util.Collections

class RedBagPickDialog(context: Context) : BaseDialog<RedBagPickDialogBinding>(context) {

    /**
     * The adapter receives this same list object, and every item starts with state 0.
     */
    private val pickItems = arrayListOf<PickItem>()
    private lateinit var adapter: RedBagPickAdapter

    // Six pairs of types 1..6, shuffled.
    private fun buildItems() {
        // Clearing first keeps the list at exactly twelve items if the build runs again.
        pickItems.clear()
        var lastType = 1
        repeat(6) {
            pickItems.add(PickItem(0, lastType))
            pickItems.add(PickItem(0, lastType))
            lastType++
        }
        Collections.shuffle(pickItems)
    }

    override fun createBinding(): RedBagPickDialogBinding =
        RedBagPickDialogBinding.inflate(LayoutInflater.from(context))

    override fun onViewInflate() {
        ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.pickTitle)
        ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.pickExi)
        binding.pickExi.setOnClickListener { dismiss() }

        buildItems()

        adapter = RedBagPickAdapter(pickItems, context) {
            dismiss()

            RedBagPickEndDialog(context).show()
        }

        // Twelve items in three columns give a grid of four rows.
        binding.pickRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.pickRecycler.adapter = adapter
    }

    inner class PickItem(public var state: Int, public val type: Int)
}
