package com.tortavik.lens.helpers

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * Device angle helper, method for detecting device angle in degrees
 *
 * @constructor
 *
 * @param context application context
 */
class DeviceAngleHelper(context: Context) : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    /**
     * Device angle value
     *
     * @return angle in float
     */
    var angle: Float = 0f
        private set


    /**
     * @param context application context
     */
    init {
        try {
            // The as? cast yields null instead of throwing. Listening then does nothing and angle
            // stays 0.
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        } catch (e: Exception) {
            Logger.d("DeviceAngleHelper", "Error getting accelerometer sensor")
        }
    }

    /**
     * Sensor Change listener handler method
     *
     * @param event sensor custom event
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        val mySensor = event.sensor

        if (mySensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            // This is the magnitude of the acceleration vector, about 9.81 when the device is at
            // rest.
            val norm_Of_g = sqrt((x * x + y * y + z * z).toDouble())

            // Normalize the accelerometer vector
            val g_z = z / norm_Of_g

            // This is the angle between the device's z axis and the measured vector. A reading of
            // z=9.81 gives acos(1)=0°, z=0 gives 90°, and z=-9.81 gives 180°. An all-zero reading
            // gives NaN.
            angle = Math.toDegrees(acos(g_z)).toFloat()
        }
    }

    /**
     * Sensor Accuracy change listener handler method
     *
     * @param sensor   sensor object
     * @param accuracy sensor accuracy int value
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Start listening to sensor
     */
    fun startListening() {
        if (sensorManager != null) {
            sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * Stop listening to sensor
     */
    fun stopListening() {
        // This unregisters every sensor registered for this listener.
        if (sensorManager != null) sensorManager!!.unregisterListener(this)
    }

    companion object
}
