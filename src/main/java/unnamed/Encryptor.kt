package unnamed

/** The digest that signs the report payload (ReportPayloadBuilder): the SHA-1 of the text, in hex. */
object Encryptor {
    @JvmStatic
    fun digest(text: String): String = Sha1Util.sha1Hex(text) ?: ""
}
