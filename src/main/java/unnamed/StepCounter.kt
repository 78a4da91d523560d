package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Reads the device's step counter: the steps counted since the device started, handed to the callback
 * each time the sensor reports. A device without a step counter reports nothing.
 */
object StepCounter {

    fun startCounter(context: Context, onStep: (Int) -> Unit) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        sensorManager.registerListener(object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                onStep(event.values[0].toInt())
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            }
        }, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
}
