/*
 * Builds an identifier string from encoded pieces, a random number from 0 to 9999 and the current
 * epoch time in milliseconds.
 */
package unnamed

import com.relax.game.business.api.GameBusinessSdk
import unnamed.StringCipherUtil.encode

object UniqueIdGenerator {

    fun generateId(): String {
        // The number is not zero-padded, so this part has one to four characters, for example 7 or
        // 4821.
        val randomDigits = (0..9999).random().toString()
        val timestamp = System.currentTimeMillis().toString()
        return if (GameBusinessSdk.isOpen()) {
            encode("") + encode("") + randomDigits + encode("") + timestamp
        } else {
            encode("") + encode("") + randomDigits + encode("") + timestamp
        }
    }
}
