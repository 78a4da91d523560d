package unnamed

/**
 * Told the device's rotation that [MotionSensorDetector] reads while a reward video plays.
 */
interface AdRenderListener {
    fun onPlayStatus(i: Int, i2: Int, i3: Int)
}
