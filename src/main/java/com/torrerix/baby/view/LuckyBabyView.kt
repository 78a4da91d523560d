/*
 * Shows the stored albums in a two-column grid, or an empty-state view when the stored list is
 * empty. setDataJson parses the view data, and every activity this view launches receives it as an
 * extra. onInitView registers this view with AccountRepository, wires the add button and the grid,
 * and loads the albums once. onMessageEvent rereads the stored list on a matching event, so the
 * grid follows changes made elsewhere. onDetachView undoes the registration made in onInitView.
 */
package com.torrerix.baby.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.baby.R
import com.torrerix.baby.activity.LuckyBabyAddActivity
import com.torrerix.baby.activity.LuckyBabyCheckActivity
import com.torrerix.baby.activity.LuckyBabyEditActivity
import com.torrerix.baby.adapter.LuckyBBHomeAdapter
import com.torrerix.baby.data.LuckyBBAlbumData
import com.torrerix.baby.data.LuckyBabyViewData
import com.torrerix.baby.databinding.BabyLuckyBabyViewBinding
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.view.JsonBaseView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountRepository
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class LuckyBabyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private val binding: BabyLuckyBabyViewBinding
    /**
     * The adapter is created on first access, so loadAlbums and onMessageEvent share one instance.
     */
    private val adapterLazy = lazy { LuckyBBHomeAdapter() }
    private val luckyBBHomeAdapter: LuckyBBHomeAdapter
        get() = adapterLazy.value
    /**
     * Each reload replaces this list instead of changing it, and the new list is handed straight
     * to the adapter.
     */
    private var albumList: MutableList<LuckyBBAlbumData> = ArrayList()
    /**
     * This stays null until setDataJson runs, and the extras carry whatever value it holds when a
     * click happens.
     */
    private var babyViewData: LuckyBabyViewData? = null

    init {
        // The layout is inflated without a parent and then added here, so its root becomes this
        // view's only child.
        binding = BabyLuckyBabyViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * This is called once from onInitView, and it also performs the first album load.
     */
    private fun bindListeners() {
        binding.luckyBabyAddView.setOnClickListener {
            val intent =
                Intent(context, LuckyBabyAddActivity::class.java)
                    .putExtra(
                        StringCipherUtil.encode(""),
                        babyViewData
                    )
                    .putExtra(
                        StringCipherUtil.encode(""),
                        babyViewData
                    )
            // The add screen starts from this view's context, carrying the current view data.
            context.startActivity(intent)
        }
        loadAlbums()
    }

    private fun loadAlbums() {
        val json = MmkvRegistry.getInstance(context)
            .getString(StringCipherUtil.encode(""), "")
        // An empty stored list shows the empty state; otherwise the stored albums are shown
        if (json != null && json.isEmpty()) {
            binding.luckyBabyEmptyView.visibility = VISIBLE
        } else {
            // A non-empty string is parsed as a JSON array of LuckyBBAlbumData and shown in the
            // grid.
            albumList = Gson().fromJson(json, object : TypeToken<MutableList<LuckyBBAlbumData>?>() {}.type)
            luckyBBHomeAdapter.setNewInstance(albumList)
            binding.luckyBabyEmptyView.visibility = GONE
        }
        // The grid has two vertical spans, so five albums fill three rows and the last row holds
        // one.
        binding.albumRecyclerView.layoutManager = GridLayoutManager(context, 2)
        (binding.albumRecyclerView.layoutManager as GridLayoutManager).orientation =
            GridLayoutManager.VERTICAL
        binding.albumRecyclerView.adapter = luckyBBHomeAdapter
        // Only these two child ids reach the listener below, so the else branch handles taps on
        // tvEdit.
        luckyBBHomeAdapter.addChildClickViewIds(R.id.tvCheck, R.id.tvEdit)
        luckyBBHomeAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.tvCheck) {
                // The position indexes the adapter's current list, and it is passed on so the
                // opened screen knows which album it is.
                val albumData = adapter.getItem(position) as LuckyBBAlbumData
                val intent =
                    Intent(context, LuckyBabyCheckActivity::class.java)
                intent.putExtra(StringCipherUtil.encode(""), albumData)
                intent.putExtra(StringCipherUtil.encode(""), position)
                intent.putExtra(
                    StringCipherUtil.encode(""),
                    babyViewData
                )
                context.startActivity(intent)
            } else {
                val albumData = adapter.getItem(position) as LuckyBBAlbumData
                val intent =
                    Intent(context, LuckyBabyEditActivity::class.java)
                intent.putExtra(StringCipherUtil.encode(""), albumData)
                intent.putExtra(StringCipherUtil.encode(""), position)
                intent.putExtra(
                    StringCipherUtil.encode(""),
                    babyViewData
                )
                context.startActivity(intent)
            }
        }
    }

    /**
     * This runs on the main thread because it changes view visibility and adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        // A reload happens only when the event name equals the encoded key, with case taken into
        // account.
        if (event?.event.equals(StringCipherUtil.encode(""), ignoreCase = false)) {
            // This does the same read and parse as loadAlbums but skips the grid setup, which is
            // already in place.
            val json = MmkvRegistry.getInstance(context).getString(StringCipherUtil.encode(""), "")
            if (json != null && json.isEmpty()) {
                binding.luckyBabyEmptyView.visibility = VISIBLE
            } else {
                albumList = Gson().fromJson(
                    json,
                    object : TypeToken<MutableList<LuckyBBAlbumData>?>() {}.type
                )
                this.luckyBBHomeAdapter.setNewInstance(albumList)
                binding.luckyBabyEmptyView.visibility = GONE
            }
        }
    }

    override fun onInitView() {
        // Registration happens before the first load and is undone in onDetachView.
        AccountRepository.getInstance().register(this)
        bindListeners()
    }

    override fun onDetachView() {
        AccountRepository.getInstance().unregister(this)
    }

    override fun setViewJson(viewJson: String) {}
    override fun setDataJson(dataJson: String) {
        // This replaces any earlier data, so later clicks send the most recent value.
        babyViewData = Gson().fromJson(dataJson, LuckyBabyViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}
    override fun onClear() {}
    override fun onReset() {}
}
