package unnamed

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Digests and encrypts the values the SDK reports (ReportPayloadBuilder, TorreRixAdSdk.verifySha). */
object CryptoHelper {

    private val key: String = StringCipherUtil.encode("")

    /** The SHA-256 of the text, as lower-case hex. */
    fun digest(text: String): String {
        return MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    /** The text encrypted with AES under the SDK's key (its MD5 as the 16-byte key), as Base64. */
    fun encrypt(text: String): String {
        val keyBytes = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }
}
