// Stand-in for Cobblemon's drawScaledText (draws a component scaled about its position, through GuiGraphics).
package com.cobblemon.mod.common.client.render

import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_5250

fun drawScaledText(
    context: class_332,
    text: class_5250,
    x: Number,
    y: Number,
    scale: Float = 1F,
    shadow: Boolean = false,
    colour: Int = 0xFFFFFF
) {
    val pose = context.method_51448()
    // The pose moves to (x, y) and scales there, so the text is drawn at the pose's origin.
    pose.method_22903()
    pose.method_46416(x.toFloat(), y.toFloat(), 0F)
    pose.method_22905(scale, scale, 1F)
    context.method_51439(class_310.method_1551().field_1772, text, 0, 0, colour, shadow)
    pose.method_22909()
}
