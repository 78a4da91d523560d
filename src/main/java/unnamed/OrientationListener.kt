/*
 * Tracks compass heading from the accelerometer and magnetometer. Construction registers this
 * listener for both sensors at UI delay, and each reading replaces the cached array for its
 * sensor. Once both have arrived, every further event recomputes the azimuth and publishes it to
 * LiveData shared by all instances. stopListening unregisters both sensors.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.MutableLiveData

class OrientationListener(val context: Context) : SensorEventListener {

    private val sensorManager: SensorManager =
        context.getSystemService(StringCipherUtil.encode("")) as SensorManager

    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    /**
     * Held in the companion, so every instance writes to the same LiveData; setValue needs the
     * main thread, which is where sensor callbacks arrive when no Handler is given.
     */
    companion object {
        val azimuthLiveData = MutableLiveData<Float>()
    }

    init {
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> gravity = event.values
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values
        }

        if (geomagnetic != null && gravity != null) {
            val R = FloatArray(9)
            val I = FloatArray(9)
            SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)
            val orientation = FloatArray(3)
            SensorManager.getOrientation(R, orientation)
            // getOrientation gives azimuth in radians within [-π, π], so degrees span -180 to 180;
            // for example, π/2 becomes 90f.
            val azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat() // 绕 Z 轴旋转的角度
            azimuthLiveData.value = azimuth
        }
    }

    override fun onAccuracyChanged(sensor: android.hardware.Sensor?, accuracy: Int) {
        // 不需要处理
    }

    fun stopListening() {
        sensorManager.unregisterListener(this)
    }
}
