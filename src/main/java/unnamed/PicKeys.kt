package unnamed

/**
 * 用于标识图片 ID 的键名。
 */
object PicKeys {
    const val PIC_ID_KEY = "pic_id"
}
