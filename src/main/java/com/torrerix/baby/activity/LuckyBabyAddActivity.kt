package com.torrerix.baby.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.baby.R
import com.torrerix.baby.adapter.LuckyBabyAddAdapter
import com.torrerix.baby.data.LuckyBBAddData
import com.torrerix.baby.data.LuckyBBAlbumData
import com.torrerix.baby.data.LuckyBabyViewData
import com.torrerix.baby.databinding.BabyActivityLuckybbAddBinding
import com.torrerix.baby.viewmodel.LuckyBbViewModel
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import unnamed.AccountRepository
import unnamed.MmkvRegistry
import unnamed.PermissionHelper2
import unnamed.StringCipherUtil

/** Makes a new photo album: title, date, remark and the photos picked; saves it with the others and tells the album widget. */
class LuckyBabyAddActivity : BaseActivity<BabyActivityLuckybbAddBinding>() {

    private val addAdapter by lazy { LuckyBabyAddAdapter() }
    private val addDataList = mutableListOf<LuckyBBAddData>()
    private val viewModel by lazy { LuckyBbViewModel() }

    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let {
            applicationContext?.contentResolver?.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addDataList.add(0, LuckyBBAddData(it.toString(), 2))
            addAdapter.setList(addDataList)
        }
    }

    override fun createBinding(): BabyActivityLuckybbAddBinding {
        return BabyActivityLuckybbAddBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        (intent?.getSerializableExtra(StringCipherUtil.decrypt("")) as? LuckyBabyViewData)?.let {
            if (!it.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(it.bgImgUrl!!, binding.root)
            } else if (!it.bgColorStart.isNullOrBlank() && !it.bgColorEnd.isNullOrBlank()) {
                binding.root.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor(it.bgColorStart), Color.parseColor(it.bgColorEnd))
                )
            }
        }

        binding.addPhotoRv.layoutManager = GridLayoutManager(this, 3)
        binding.addPhotoRv.adapter = addAdapter
        addAdapter.addChildClickViewIds(R.id.addRoot)
        addAdapter.setOnItemClickListener { _, _, _ -> pickPhotoFromAlbum() }
        addDataList.add(LuckyBBAddData(null, 1))
        addAdapter.setList(addDataList)

        binding.back.setOnClickListener { finish() }
        binding.tvBack.setOnClickListener { finish() }
        binding.edDate.setOnClickListener {
            DatePickerDialog(this) { date ->
                binding.edDate.text = "${date.year}年${date.monthOfYear + 1}月${date.dayOfMonth}日"
            }.show()
        }
        binding.sure.setOnClickListener { save() }

        viewModel.albums.observe(this) {
            MmkvRegistry.getInstance2(this).putString(StringCipherUtil.decrypt(""), it)
            AccountRepository.getInstance().post(BaseEventData(StringCipherUtil.decrypt("")))
            finish()
        }
    }

    private fun pickPhotoFromAlbum() {
        PermissionHelper2.requestWithDialog(
            this,
            StringCipherUtil.decrypt(""),
            StringCipherUtil.decrypt("")
        ) {
            pickImageLauncher.launch(arrayOf(StringCipherUtil.decrypt("")))
        }
    }

    private fun save() {
        val title = binding.edTitle.editText.text.toString()
        val date = binding.edDate.text.toString()
        if (title.isEmpty()) {
            ToastUtils.showShort(StringCipherUtil.decrypt(""))
            return
        }
        // the "add a photo" cell is always there: a second item is a photo
        if (date.isEmpty() || addDataList.size < 2) {
            ToastUtils.showShort(StringCipherUtil.decrypt(""))
            return
        }
        viewModel.saveAlbum(title, date, binding.edRemark.editText.text.toString(), addDataList, savedAlbums())
    }

    private fun savedAlbums(): MutableList<LuckyBBAlbumData> {
        val json = MmkvRegistry.getInstance2(this).getString(StringCipherUtil.decrypt(""), "")
        if (json.isNullOrBlank()) return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<LuckyBBAlbumData>>() {}.type)
    }
}
