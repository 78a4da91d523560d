/*
 * Shows two tappable images for the two play modes of a chess game, loaded from URLs in parsed
 * JSON data, and puts an authentication check in front of each tap. setDataJson fills viewData,
 * onCreate attaches the layout and wires the taps, and authenticationAndJumpTextSearch decides
 * whether to run the tap's action at once, show a toast, or lead the user through the start and
 * result dialogs first. Image URLs are read once in onCreate, while the tap handlers read viewData
 * at the moment of the tap.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.ComponentStepFiveChessViewBinding
import com.torrerix.component.dialog.AuthenticationResultDialog
import com.torrerix.component.dialog.StartAuthenticationDialog
import com.torrerix.component.dialog.StepFiveChessSizeDialog
import com.torrerix.component.util.AuthenticationUtil
import unnamed.ImageLoader
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class StepFiveChessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Null until setDataJson runs; while it is null, taps on either image do nothing.
     */
    private var viewData: StepFiveChessViewData? = null
    private val binding = ComponentStepFiveChessViewBinding.inflate(LayoutInflater.from(context))

    override fun onCreate() {
        addView(binding.root)

        // The URLs are read only here, so setDataJson has to be called before onCreate for the
        // images to appear.
        ImageLoader.with(context)
            .load(viewData?.pveImgUrl)
            .into(binding.chessPve)

        ImageLoader.with(context)
            .load(viewData?.pvpImgUrl)
            .into(binding.chessPvp)

        binding.chessPve.setOnClickListener {
            viewData?.let {
                authenticationAndJumpTextSearch(context, it) {
                    // The second argument tells the size dialog which mode was picked: 1 for this
                    // image, 2 for the other one.
                    StepFiveChessSizeDialog(context, 1, viewData).show()
                }
            }
        }

        binding.chessPvp.setOnClickListener {
            viewData?.let {
                authenticationAndJumpTextSearch(context, it) {
                    StepFiveChessSizeDialog(context, 2, viewData).show()
                }
            }
        }
    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces the whole data object; malformed JSON makes Gson throw here.
        viewData = Gson().fromJson(dataJson, StepFiveChessViewData::class.java)
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Runs action at once only when both stored flags read true. If the first flag is true but the
     * second is false, it shows a toast. If the first is false, it opens the start dialog, and
     * confirming that dialog calls AuthenticationUtil.authenticate.
     */
    fun authenticationAndJumpTextSearch(
        context: Context,
        viewData: StepFiveChessViewData,
        action: () -> Unit
    ) {
        val isAuthenticated = MmkvRegistry.getInstance(context).getBoolean(StringCipherUtil.decode(""), false)

        if (isAuthenticated) {
            val authenticated = MmkvRegistry.getInstance(context).getBoolean(StringCipherUtil.decode(""), false)
            if (authenticated) {
                action()
            } else {
                ToastUtils.showShort(StringCipherUtil.decode(""))
            }
        } else {
            // Missing image URLs become empty strings, and a missing theme color falls back to a
            // decoded constant.
            StartAuthenticationDialog(context, viewData.themeColor ?: StringCipherUtil.decode(""),
                viewData.authenticationBgImgUrl ?: "") {
                AuthenticationUtil.authenticate(context, viewData.themeColor ?: StringCipherUtil.decode(""),
                    viewData.authenticationBgImgUrl ?: "") { success, isAudit ->
                    if (success) {
                        // Only a successful, audited result passes action to the result dialog;
                        // the failure and not-audited outcomes pass empty callbacks, so action
                        // does not run for them.
                        if (isAudit) {
                            AuthenticationResultDialog(context,
                                StringCipherUtil.decode(""),
                                StringCipherUtil.decode(""),
                                viewData.authenticationSuccessImgUrl ?: "",
                                viewData.themeColor ?: StringCipherUtil.decode(""),
                                { action() }).show()
                        } else {
                            AuthenticationResultDialog(context,
                                StringCipherUtil.decode(""),
                                StringCipherUtil.decode(""),
                                viewData.authenticationIsNotAuditImgUrl ?: "",
                                viewData.themeColor ?: StringCipherUtil.decode(""),
                                { }).show()
                        }
                    } else {
                        AuthenticationResultDialog(context,
                            StringCipherUtil.decode(""),
                            StringCipherUtil.decode(""),
                            viewData.authenticationFailureImgUrl ?: "",
                            viewData.themeColor ?: StringCipherUtil.decode(""),
                            { }).show()
                    }
                }
            }.show()
        }
    }
}
