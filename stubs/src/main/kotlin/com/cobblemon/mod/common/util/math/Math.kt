// Stand-in for Cobblemon's math helpers (colour channels, Euler rotations).
package com.cobblemon.mod.common.util.math

import org.joml.Quaternionf
import org.joml.Vector3f

// Packed RGB -> (red, green, blue), each 0..1; e.g. 0xFF8000 -> (1.0, 0.5019608, 0.0).
fun Int.toRGB(): Triple<Float, Float, Float> = Triple(
    ((this shr 16) and 0xFF) / 255F,
    ((this shr 8) and 0xFF) / 255F,
    (this and 0xFF) / 255F
)

// Sets this rotation from X, Y, Z angles in degrees (applied in that order) and returns it.
fun Quaternionf.fromEulerXYZDegrees(degrees: Vector3f): Quaternionf = rotationXYZ(
    java.lang.Math.toRadians(degrees.x.toDouble()).toFloat(),
    java.lang.Math.toRadians(degrees.y.toDouble()).toFloat(),
    java.lang.Math.toRadians(degrees.z.toDouble()).toFloat()
)
