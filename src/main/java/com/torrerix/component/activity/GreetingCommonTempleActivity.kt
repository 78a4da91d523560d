/*
 * Shows a greeting-card template screen whose text, colours and backgrounds come from two
 * serializable intent extras and a lookup in GreetingData.dataMap, lets the user fill two photo
 * slots from a picture picker, and saves a screenshot of the card. setupContent calls initView
 * before initData, because initData reads the cardViewData that initView sets. Each photo tap sets
 * isPickingCover before the permission request, and the picker callback reads that flag to choose
 * the target slot. Both picking and saving run through PermissionHelper2, which calls the given
 * action once permission is dealt with.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.torrerix.component.data.GreetingCardTempleData
import com.torrerix.component.data.GreetingCardTempleViewData
import com.torrerix.component.data.GreetingData
import com.torrerix.component.databinding.ComponentActivityGreetingCommonTempleTypeBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.fileSelection.SelectPicture
import unnamed.BitmapHelper
import unnamed.ImageLoader
import unnamed.PermissionHelper2
import unnamed.StringCipherUtil
import unnamed.ViewScreenshot

class GreetingCommonTempleActivity : BaseActivity<ComponentActivityGreetingCommonTempleTypeBinding>() {

    /**
     * Assigned only in initView; initData uses its type as the key into GreetingData.dataMap.
     */
    private var cardViewData: GreetingCardTempleViewData? = null

    private var templeData: GreetingCardTempleData.TempleData? = null


    /**
     * Holds the most recently picked image; it is updated only after a successful pick with a
     * non-null URI.
     */
    private var selectedImageUri: Uri? = null

    /**
     * 选择图片，成功后加载到对应的图片控件
     */
    private val pickPictureLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(SelectPicture()) { result ->

            if (!result.isSuccess || result.uri == null) {
                // A cancelled or failed pick leaves both photo slots and selectedImageUri
                // unchanged.
                return@registerForActivityResult
            }
            selectedImageUri = result.uri
            val bitmap = BitmapHelper.loadBitmap(this, selectedImageUri.toString())
            // If the bitmap cannot be loaded, no slot changes, though selectedImageUri already
            // points at the new pick.
            bitmap?.also {
                // The flag is read when the result arrives, so it reflects whichever photo slot
                // was tapped last before the picker opened.
                val isLogo = isPickingCover
                if (isLogo) {
                    ImageLoader.request(this).load(it).into(binding.ivPhoto1)
                } else {
                    ImageLoader.request(this).load(it).into(binding.ivPhoto2)
                }
            }
        }

    /**
     * 为 true 时选中的图片显示到 ivPhoto1，否则显示到 ivPhoto2
     */
    private var isPickingCover = true

    override fun inflateBinding(): ComponentActivityGreetingCommonTempleTypeBinding {
        return ComponentActivityGreetingCommonTempleTypeBinding.inflate(layoutInflater)
    }

    override fun setupContent() {
        initView()
        initData()
    }

    private fun initData() {
        // When no dataMap entry matches the type, both text fields receive null.
        val id = cardViewData?.type
        val cardInfo = GreetingData.dataMap[id]
        binding.editTv1.setText(cardInfo?.title)
        binding.editTv6.setText(cardInfo?.statement)
    }

    private fun initView() {

        // A missing extra throws NullPointerException here, and an extra of another type fails the
        // cast with ClassCastException, so setup stops before any view is styled.
        cardViewData =
            ((intent.getSerializableExtra(StringCipherUtil.encode(""))
                ?: throw NullPointerException(StringCipherUtil.encode("")))) as GreetingCardTempleViewData

        templeData =
            ((intent.getSerializableExtra(StringCipherUtil.encode(""))
                ?: throw NullPointerException(StringCipherUtil.encode("")))) as GreetingCardTempleData.TempleData

        if (cardViewData == null || templeData == null) {
            return
        }
        // The same themeColor string goes to Color.parseColor below, so it must be in a format
        // parseColor accepts or it throws IllegalArgumentException.
        binding.editTv1.setThemeColor(cardViewData!!.themeColor)
        binding.editTv4.setThemeColor(cardViewData!!.themeColor)
        binding.editTv5.setThemeColor(cardViewData!!.themeColor)
        binding.editTv6.setThemeColor(cardViewData!!.themeColor)
        binding.downLoad.setTextColor(Color.parseColor(cardViewData!!.themeColor))

        GlideUtils.loadImage(templeData!!.templeBgImg, binding.ivBg)

        // A non-blank bgImgUrl takes priority; otherwise the root gets a top-to-bottom gradient
        // from bgColorStart to bgColorEnd, both parsed with Color.parseColor.
        if (!cardViewData!!.bgImgUrl.isBlank()) {
            GlideUtils.loadImage(cardViewData!!.bgImgUrl,binding.root)
        } else {
            val start = Color.parseColor(cardViewData!!.bgColorStart)
            val end = Color.parseColor(cardViewData!!.bgColorEnd)

            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(start, end)
            )
            binding.root.background = gradientDrawable
        }
        binding.ivPhoto1.setOnClickListener {
            isPickingCover = true
            pickPicture()

        }

        binding.ivPhoto2.setOnClickListener {
            isPickingCover = false
            pickPicture()
        }

        binding.back.setOnClickListener {
            finish()
        }
        binding.downLoad.setOnClickListener {
            saveCardImage()
        }
    }


    /**
     * 选择图片
     */
    private fun pickPicture() {
        val permission = StringCipherUtil.encode("")
        val msg = StringCipherUtil.encode("")
        PermissionHelper2.requestWithDialog(
            this,
            permission,
            msg,
            {
                // The launcher's input type is Unit, so null is passed as the input value.
                pickPictureLauncher.launch(null)
            }
        )
    }


    /**
     * 保存祝福卡片图片
     */
    private fun saveCardImage() {
        // Holds the grant check; when it is true, the capture runs directly below, and otherwise
        // the same three steps run inside the permission callback.
        val needPermission = PermissionHelper2.isPermissionGranted(
            this, StringCipherUtil.encode("")
        )
        if (!needPermission) {
            PermissionHelper2.requestWithDialog(
                this,
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                {
                    // The scroll view is reset to the top before its screenshot is saved.
                    binding.scView.scrollTo(0, 0)
                    ViewScreenshot.saveScrollViewScreenshot(this, binding.scView)
                    Toast.makeText(
                        this@GreetingCommonTempleActivity,
                        StringCipherUtil.encode(""),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
            return
        }
        binding.scView.scrollTo(0, 0)
        ViewScreenshot.saveScrollViewScreenshot(this, binding.scView)
        Toast.makeText(
            this@GreetingCommonTempleActivity, StringCipherUtil.encode(""),
            Toast.LENGTH_SHORT
        ).show()
    }

}
