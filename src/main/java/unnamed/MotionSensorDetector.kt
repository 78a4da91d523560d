package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference

/**
 * Gyroscope listener of the reward video: AdController3 registers it on [sensorManager] while the video
 * is shown and unregisters it on close; each reading with a turn (rad/s, rounded) goes to the listener.
 */
class MotionSensorDetector private constructor(context: Context?, var listener: AdRenderListener) :
    SensorEventListener {

    @JvmField
    var contextRef: WeakReference<Context>? = context?.let { WeakReference(it.applicationContext ?: it) }

    @JvmField
    var sensorManager: SensorManager? = null

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor?.type != Sensor.TYPE_GYROSCOPE || event.values.size < 3) {
            return
        }
        val x = Math.round(event.values[0])
        val y = Math.round(event.values[1])
        val z = Math.round(event.values[2])
        if (x != 0 || y != 0 || z != 0) {
            listener.onPlayStatus(x, y, z)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        @Volatile
        private var instance: MotionSensorDetector? = null

        @JvmStatic
        fun getInstance(context: Context?, listener: AdRenderListener): MotionSensorDetector {
            synchronized(this) {
                val detector = instance
                if (detector == null || detector.contextRef?.get() == null) {
                    return MotionSensorDetector(context, listener).also { instance = it }
                }
                detector.listener = listener
                return detector
            }
        }
    }
}
