/*
 * Lists sensor kinds, each paired with a fixed lowercase string stored in rawValue. A companion
 * object is kept in a static field. Most raw values equal the constant name in lowercase, but not
 * all of them. For example, MOTION_DETECT maps to "motion" and LOW_LATENCY_OFFBODY_DETECT maps to
 * "low_latency_offbody". Code that lowercases name() therefore does not always get rawValue.
 */
package com.obleno.datacollector.payload;

import sensors.SensorTypeCompanion;

public enum SensorType {

    /**
     * Declaration order sets ordinal(), so MICROPHONE is 0 and inserting a constant shifts the
     * ordinals of every constant after it.
     */
    MICROPHONE("microphone"),
    ACCELEROMETER("accelerometer"),
    MAGNETIC_FIELD("magnetic_field"),
    ORIENTATION("orientation"),
    GYROSCOPE("gyroscope"),
    LIGHT("light"),
    PRESSURE("pressure"),
    TEMPERATURE("temperature"),
    PROXIMITY("proximity"),
    GRAVITY("gravity"),
    LINEAR_ACCELEROMETER("linear_accelerometer"),
    ROTATION_VECTOR("rotation_vector"),
    RELATIVE_HUMIDITY("relative_humidity"),
    AMBIENT_TEMPERATURE("ambient_temperature"),
    MAGNETIC_FIELD_UNCALIBRATED("magnetic_field_uncalibrated"),
    GAME_ROTATION_VECTOR("game_rotation_vector"),
    GYROSCOPE_UNCALIBRATED("gyroscope_uncalibrated"),
    SIGNIFICANT_MOTION("significant_motion"),
    STEP_DETECTOR("step_detector"),
    STEP_COUNTER("step_counter"),
    GEOMAGNETIC_ROTATION_VECTOR("geomagnetic_rotation_vector"),
    HEART_RATE("heart_rate"),
    TILT_DETECTOR("tilt_detector"),
    WAKE_GESTURE("wake_gesture"),
    GLANCE_GESTURE("glance_gesture"),
    PICK_UP_GESTURE("pick_up_gesture"),
    WRIST_TILT_GESTURE("wrist_tilt_gesture"),
    DEVICE_ORIENTATION("device_orientation"),
    POSE_6DOF("pose_6dof"),
    STATIONARY_DETECT("stationary_detect"),
    /**
     * The raw value drops the "_detect" suffix, unlike the constant name.
     */
    MOTION_DETECT("motion"),
    HEART_BEAT("heart_beat"),
    DYNAMIC_SENSOR_META("dynamic_sensor_meta"),
    /**
     * The raw value drops "_detect", so it is not the lowercased constant name.
     */
    LOW_LATENCY_OFFBODY_DETECT("low_latency_offbody"),
    ACCELEROMETER_UNCALIBRATED("accelerometer_uncalibrated"),
    INTERNAL_TEMPERATURE("internal_temperature"),
    SENSOR_SYNC("sensor_sync"),
    DOUBLE_TWIST("double_twist"),
    DOUBLE_TAP("double_tap");

    /**
     * The field is public as well as exposed through getRawValue, and both give the same string.
     */
    public final String rawValue;
    /**
     * Created during enum class initialization, after all constants above exist.
     */
    public static final SensorTypeCompanion Companion = new SensorTypeCompanion();

    private SensorType(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

}
