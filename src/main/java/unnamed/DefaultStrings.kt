/*
 * Holds one private top-level value produced by the shared encode helper.
 */
package unnamed

import unnamed.StringCipherUtil.encode

private val defaultText = encode("")
