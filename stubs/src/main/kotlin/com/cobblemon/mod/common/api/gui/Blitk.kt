// Stand-in for Cobblemon's blitk (draws part of a texture; here it records the draw in GuiDrawLog).
package com.cobblemon.mod.common.api.gui

import net.minecraft.class_2960
import net.minecraft.class_4587

fun blitk(
    matrixStack: class_4587,
    texture: class_2960,
    x: Number,
    y: Number,
    height: Number = 0,
    width: Number = 0,
    uOffset: Number = 0,
    vOffset: Number = 0,
    textureWidth: Number = width,
    textureHeight: Number = height,
    red: Number = 1,
    green: Number = 1,
    blue: Number = 1,
    alpha: Number = 1,
    scale: Float = 1F
) {
    // matrixStack is never read here, unlike Cobblemon's blitk, which draws through its pose.
    GuiDrawLog.add(
        GuiDrawLog.Entry(
            "blitk", texture, x.toDouble(), y.toDouble(), width.toDouble(), height.toDouble(),
            "uv=(${uOffset.toDouble()}, ${vOffset.toDouble()}) tex=${textureWidth.toDouble()}x${textureHeight.toDouble()}" +
                " rgba=(${red.toFloat()}, ${green.toFloat()}, ${blue.toFloat()}, ${alpha.toFloat()}) scale=$scale"
        )
    )
}
