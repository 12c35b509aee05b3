// Stand-in for Cobblemon's drawProfilePokemon (draws a Pokemon model in a GUI; here it records the draw in GuiDrawLog).
package com.cobblemon.mod.common.client.gui

import com.cobblemon.mod.common.api.gui.GuiDrawLog
import com.cobblemon.mod.common.client.render.models.blockbench.FloatingState
import net.minecraft.class_2960
import net.minecraft.class_4587
import org.joml.Quaternionf

fun drawProfilePokemon(
    species: class_2960,
    matrixStack: class_4587,
    rotation: Quaternionf,
    state: FloatingState,
    partialTicks: Float,
    scale: Float
) {
    // The model would be drawn at the pose's current translation.
    val pose = matrixStack.method_23760().method_23761()
    GuiDrawLog.add(
        GuiDrawLog.Entry(
            "pokemon", species, pose.m30().toDouble(), pose.m31().toDouble(), scale.toDouble(), scale.toDouble(),
            "rotation=$rotation aspects=${state.currentAspects.sorted()} partialTicks=$partialTicks"
        )
    )
}
