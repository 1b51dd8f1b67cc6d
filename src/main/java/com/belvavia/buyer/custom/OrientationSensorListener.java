/*
 * Turns accelerometer readings into a rotation angle and posts it to a Handler, one message for
 * each reading taken while the device is not near flat.
 */
package com.belvavia.buyer.custom;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * 加速度传感器监听：算出手机的朝向角度（0 到 360，竖直正拿为 0，顺时针增加），
 * 以 what 888、arg1 角度的消息发给 handler。平放时角度无法确定，不发送。
 */
public class OrientationSensorListener implements SensorEventListener {

    public static final int MSG_ORIENTATION = 888;
    private static final int ORIENTATION_UNKNOWN = -1;

    private final Handler rotateHandler;

    public OrientationSensorListener(Handler handler) {
        rotateHandler = handler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        int orientation = ORIENTATION_UNKNOWN;
        // 只有手机不是接近平放时，朝向才有意义
        if (4 * (x * x + y * y) >= z * z) {
            // Example: held upright, values[1] = 9.8 gives y = -9.8 and atan2(9.8, 0) = 90°, so
            // the angle is 0. With values[0] = 9.8, atan2(0, -9.8) = 180° gives -90, which is
            // normalised to 270.
            orientation = 90 - Math.round((float) Math.toDegrees(Math.atan2(-y, x)));
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        }
        if (orientation != ORIENTATION_UNKNOWN && rotateHandler != null) {
            rotateHandler.obtainMessage(MSG_ORIENTATION, orientation, 0).sendToTarget();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
