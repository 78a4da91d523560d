package com.torrerix.component.util

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.torrerix.component.databinding.ComponentDialogAuthenticationBinding
import com.torrerix.component.dialog.BaseDialog
import java.util.Calendar
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

/**
 * The identity check before a game: the player gives a name and a resident identity card number;
 * the number passes when it is well formed (its birth date real and past, its check digit right).
 * A passed check is kept, with whether the player is an adult (18 or over), for the games to read.
 */
object AuthenticationUtil {

    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val checkChars = "10X98765432"

    /**
     * Asks for the name and number; [callback] gets whether the check passed and whether the
     * player is an adult. Cancelling gives no answer.
     */
    fun authenticate(
        context: Context,
        themeColor: String,
        bgImgUrl: String,
        callback: (Boolean, Boolean) -> Unit
    ) {
        AuthenticationDialog(context, bgImgUrl) { name, number ->
            val birth = birthDate(number)
            val success = name.isNotBlank() && birth != null
            val adult = birth != null && isAdult(birth, Calendar.getInstance())
            if (success) {
                MmkvRegistry.getInstance(context).putBoolean(StringCipherUtil.encode(""), true)
                MmkvRegistry.getInstance(context).putBoolean(StringCipherUtil.encode(""), adult)
            }
            callback(success, adult)
        }.show()
    }

    /** The birth date of a well-formed 18-character number, or null. */
    fun birthDate(number: String): Calendar? {
        val id = number.trim().uppercase()
        if (id.length != 18 || !id.substring(0, 17).all { it.isDigit() }) return null
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        if (checkChars[sum % 11] != id[17]) return null
        val year = id.substring(6, 10).toInt()
        val month = id.substring(10, 12).toInt()
        val day = id.substring(12, 14).toInt()
        val birth = Calendar.getInstance().apply {
            isLenient = false
            clear()
            set(year, month - 1, day)
        }
        return try {
            birth.timeInMillis
            if (birth.after(Calendar.getInstance())) null else birth
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** Whether someone born on [birth] is 18 or over on [today]. */
    fun isAdult(birth: Calendar, today: Calendar): Boolean {
        val eighteenth = birth.clone() as Calendar
        eighteenth.add(Calendar.YEAR, 18)
        return !eighteenth.after(today)
    }

    private class AuthenticationDialog(
        context: Context,
        private val bgImgUrl: String,
        private val onConfirm: (String, String) -> Unit
    ) : BaseDialog<ComponentDialogAuthenticationBinding>(context) {

        override fun inflateBinding(): ComponentDialogAuthenticationBinding =
            ComponentDialogAuthenticationBinding.inflate(LayoutInflater.from(context))

        override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

        override fun setupViews() {
            GlideUtils.loadBackground(bgImgUrl, binding.root)
            binding.authCancel.setOnClickListener { dismiss() }
            binding.authConfirm.setOnClickListener {
                dismiss()
                onConfirm(binding.authName.text.toString(), binding.authIdNumber.text.toString())
            }
        }
    }
}
