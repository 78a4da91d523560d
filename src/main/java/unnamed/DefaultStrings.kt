package unnamed

private val defaultText = encode("")
