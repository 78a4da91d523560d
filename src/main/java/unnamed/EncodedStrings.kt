package unnamed

object EncodedStrings {
    object ShortStrings {
        @JvmField
        val value1 = StringDecoder.decode("")
        @JvmField
        val value2 = StringDecoder.decode("")
        @JvmField
        val value3 = StringDecoder.decode("")
    }

    object LongStrings {
        @JvmField
        val value1 = StringDecoder.decode("")
        @JvmField
        val value2 = StringDecoder.decode("")
        @JvmField
        val value3 = StringDecoder.decode("")
        @JvmField
        val value4 = StringDecoder.decode("")
        @JvmField
        val value5 = StringDecoder.decode("")
        @JvmField
        val value6 = StringDecoder.decode("")
        @JvmField
        val value7 = StringDecoder.decode("")
    }
}
