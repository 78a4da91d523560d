package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reads the device's step counter: the steps counted since the device started, handed to the callback
 * each time the sensor reports. A device without a step counter reports nothing.
 */
object StepCounter {

    // one listener per screen: a new start replaces that screen's last one, and its destroy releases it
    private val listeners = HashMap<LifecycleOwner, SensorEventListener>()

    fun startCounter(owner: LifecycleOwner, context: Context, onStep: (Int) -> Unit) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        val newListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                onStep(event.values[0].toInt())
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            }
        }
        val previous = listeners.put(owner, newListener)
        if (previous != null) {
            sensorManager.unregisterListener(previous)
        } else {
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    listeners.remove(owner)?.let { sensorManager.unregisterListener(it) }
                }
            })
        }
        sensorManager.registerListener(newListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
}
