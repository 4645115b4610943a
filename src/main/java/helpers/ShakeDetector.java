/*
 * Listens to the accelerometer between start and stop and calls the listener once per shake.
 * onSensorChanged compares each reading's distance from gravity with the threshold, and uses
 * lastShake to ignore further readings until the gap has passed.
 */
package helpers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake when the accelerometer's reading departs from gravity by more than the
 * threshold, in m/s². Readings within SHAKE_GAP of the last shake belong to the same shake.
 */
public class ShakeDetector implements SensorEventListener {

    public interface ShakeListener {
        void onShake();
    }

    /**
     * The "Nsense" slider value (10..100) the current threshold was made from.
     */
    public static int sensitivity = 45;
    /**
     * Half a second in nanoseconds, the unit of event.timestamp.
     */
    static final long SHAKE_GAP = 500000000L;

    ShakeListener listener;
    SensorManager sensorManager;
    double threshold = 9.0;
    long lastShake = -1;

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public void start(SensorManager sensorManager) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            this.sensorManager = sensorManager;
            // A device without an accelerometer registers nothing, and stop then has nothing to
            // undo.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    /**
     * event.timestamp is in nanoseconds.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // At rest the magnitude is about 9.81 and force is near 0; a reading of (12, 0, 16) has
        // magnitude 20 and force about 10.2, which is above the default of 9.0.
        double force = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
        // lastShake starts at -1, so the first strong reading always counts.
        if (force > threshold && (lastShake < 0 || event.timestamp - lastShake > SHAKE_GAP)) {
            lastShake = event.timestamp;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
