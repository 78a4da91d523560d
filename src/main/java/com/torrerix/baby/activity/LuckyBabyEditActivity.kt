/*
 * Edits one saved album in a photo grid and saves it back or deletes it. The album, its position
 * and the page styling come from intent extras and fill the form and the photo list. The photo
 * list is shared by the picker callback, the adapter and the save call. The add entry is appended
 * last, so new photos are inserted ahead of it. On either save or delete, the view model returns a
 * string, which is written to MMKV and announced with an event before the page closes.
 */
package com.torrerix.baby.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.baby.R
import com.torrerix.baby.adapter.LuckyBabyAddAdapter
import com.torrerix.baby.data.LuckyBBAddData
import com.torrerix.baby.data.LuckyBBAlbumData
import com.torrerix.baby.data.LuckyBabyViewData
import com.torrerix.baby.databinding.BabyActivityLuckybbEditBinding
import com.torrerix.baby.viewmodel.LuckyBbViewModel
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import unnamed.AccountRepository
import unnamed.MmkvRegistry
import unnamed.PermissionHelper2
import unnamed.StringCipherUtil

class LuckyBabyEditActivity : BaseActivity<BabyActivityLuckybbEditBinding>() {

    /**
     * Stays null until the date dialog returns a value, so saving falls back to dateText.
     */
    private var selectedDate: DateInfo? = null
    private var albumData: LuckyBBAlbumData? = null
    private var viewData: LuckyBabyViewData? = null

    /**
     * When the extra is missing, getIntExtra gives 0, so this is non-null whenever the intent
     * exists.
     */
    private var position: Int? =null

    private val luckyEditAdapter by lazy {
        LuckyBabyAddAdapter()
    }
    /**
     * Holds the photo entries (type 2) followed by a single add entry (type 1); its size therefore
     * counts photos plus one.
     */
    private val addDataList = mutableListOf<LuckyBBAddData>()
    private val viewModel by lazy {
        LuckyBbViewModel()
    }


    private var dateText: String = ""
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let {
            // Persisting read access keeps the document URI readable after this activity and its
            // process are gone, since only the URI string is stored.
            applicationContext?.contentResolver?.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // 处理添加逻辑，比如添加到 RecyclerView
            addDataList.add(0, LuckyBBAddData(it.toString(), 2))
            luckyEditAdapter.setList(addDataList)
        }
    }

    /**
     * The picker opens only from the permission helper's callback, after the request dialog.
     */
    private fun pickPhotoFromAlbum() {
        val description = StringCipherUtil.decrypt("")
        PermissionHelper2.requestWithDialog(
            this,
            StringCipherUtil.decrypt(""),
            description
        ) {
            pickImageLauncher.launch(arrayOf(StringCipherUtil.decrypt("")))
        }
    }

    override fun createBinding(): BabyActivityLuckybbEditBinding {
        return BabyActivityLuckybbEditBinding.inflate(layoutInflater)
    }
    private fun initRecyclerView() {
        binding.photoRv.layoutManager = GridLayoutManager(this, 3)
        binding.photoRv.adapter = luckyEditAdapter
        luckyEditAdapter.addChildClickViewIds(R.id.addRoot)
        // The listener ignores the clicked position, so tapping any cell, photo or add entry,
        // opens the picker.
        luckyEditAdapter.setOnItemClickListener { _, _, _ ->
            pickPhotoFromAlbum()
        }
        luckyEditAdapter.setList(addDataList) // 添加默认显示
    }

    @SuppressLint("")
    override fun onViewInflate() {
        albumData = intent?.getSerializableExtra(StringCipherUtil.decrypt("")) as LuckyBBAlbumData
        position = intent?.getIntExtra(StringCipherUtil.decrypt(""),0)
        viewData = intent?.getSerializableExtra(StringCipherUtil.decrypt("")) as LuckyBabyViewData?

        viewData?.let {
            // A background image wins over the gradient; bgColorStart and bgColorEnd are used only
            // when bgImgUrl is null or blank.
            if (!it.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(it.bgImgUrl!!, binding.root)
            } else {
                val startColor = Color.parseColor(it.bgColorStart ?: StringCipherUtil.decrypt(""))
                val endColor = Color.parseColor(it.bgColorEnd ?: StringCipherUtil.decrypt(""))
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor)
                )
                binding.root.background = gradient
            }
        }


        binding.photoRv.layoutManager = GridLayoutManager(this, 3)
        (binding.photoRv.layoutManager as GridLayoutManager).orientation = RecyclerView.VERTICAL
        binding.photoRv.adapter = luckyEditAdapter

        //进入编辑页
        albumData?.let {
            binding.title.editText.setText(it.title)
            binding.date.text = it.date
            // The album's original date string is kept so saving without picking a new date leaves
            // it unchanged.
            dateText = it.date
            binding.remark.editText.setText(it.mark)
            binding.title.setTextSize(12f)
            binding.remark.setTextSize(12f)
            binding.remark.gravity = Gravity.START

            binding.title.maxLines = 1

            val uriList = it.uriList
            for (uri in it.uriList) {
                addDataList.add(LuckyBBAddData(uri, 2))
            }
        }











        binding.back.setOnClickListener {
            finish()
        }

        binding.delete.setOnClickListener {
            position?.let {position ->
                viewModel.removeAlbum(this, position)
            }
        }

        binding.date.setOnClickListener {
            val dialog = DatePickerDialog(this) { date ->
                selectedDate = date
                // The dialog's month is zero-based, so monthOfYear 0 displays as 1月.
                binding.date.text = "${date.year}年${date.monthOfYear?.plus(1)}月${date.dayOfMonth}日"
            }
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }

        binding.sure.setOnClickListener {




            val title = binding.title.editText.text
            if(title.isNotEmpty()){
                val date = binding.date.text
                // Because the add entry takes one slot, a size of 2 means at least one photo: for
                // example, [photo, add] passes and [add] alone fails.
                if(date.isNotEmpty() && addDataList.size >= 2){
                    position?.let { id ->
                        viewModel.editAlbum(
                            context = this,
                            title = binding.title.editText.text.toString(),
                            date = if (selectedDate?.year != null) {
                                "${selectedDate?.year}年${selectedDate?.monthOfYear?.plus(1)}月${selectedDate?.dayOfMonth}日"
                            } else {
                                dateText
                            },
                            remark = binding.remark.editText.text.toString(),
                            position = position!!,
                            editDataList = addDataList
                        )
                    }
                }else{
                    ToastUtils.showShort(StringCipherUtil.decrypt(""))
                }
            }else{
                ToastUtils.showShort(StringCipherUtil.decrypt(""))
            }
        }

        // 设置键盘“发送”监听
        binding.title.editText.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // 这里的 true 表示我们“消费”了这个事件，不会再触发默认行为（比如提交表单）
                return@setOnEditorActionListener true
            }
            false
        }

        // The delivered string replaces the cached value in MMKV before the event is posted, so
        // listeners that react to the event read the new data.
        viewModel.editedAlbums.observe(this) {
            // 更新 MMKV 缓存
            val mmkv = MmkvRegistry.getInstance2(this)
            mmkv.putString(StringCipherUtil.decrypt(""), it)
            AccountRepository.getInstance().post(BaseEventData(StringCipherUtil.decrypt("")))
            finish()
        }

        viewModel.removedAlbums.observe(this) {
            // 更新 MMKV 缓存
            val mmkv = MmkvRegistry.getInstance2(this)
            mmkv.putString(StringCipherUtil.decrypt(""), it)
            AccountRepository.getInstance().post(BaseEventData(StringCipherUtil.decrypt("")))
            finish()
        }

        // This runs after the album's photos are loaded, so the add entry ends up after them, and
        // initRecyclerView then shows the whole list.
        addDataList.add(LuckyBBAddData(null, 1))  // 只加 “添加入口”
        initRecyclerView()

    }

}
