package unnamed

/** Holds the shared text cipher of the pages, as [StringCipherUtil] holds its codec for the hidden texts. */
object ShiftCipherHolder {

    val cipher = Cipher()

    class Cipher {
        private val codec = XorStringCodec()

        /** Turns [text] with [key], the way the hidden texts are kept; [range] is the letter range of the key (26). */
        fun shift(text: String, key: String, range: Int): String = codec.combine(text, key)
    }
}
