/*
 * Draws crate block entities with GeckoLib, using CrateBlockModel and a render type that
 * class_1921.method_23689 builds from the texture. While walking the bone tree, renderChildBones
 * gives children named in colorBones the block entity's own colour, made opaque. Every other bone
 * keeps the colour handed down to it.
 */
package pl.dordatia.cobblecraftadditions.renderer

import net.minecraft.class_1921
import net.minecraft.class_2350
import net.minecraft.class_2960
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import pl.dordatia.cobblecraftadditions.blocks.crates.CrateBlockEntity
import pl.dordatia.cobblecraftadditions.model.CrateBlockModel
import software.bernie.geckolib.cache.`object`.GeoBone
import software.bernie.geckolib.renderer.GeoBlockRenderer
import software.bernie.geckolib.util.Color

class CrateBlockRenderer : GeoBlockRenderer<CrateBlockEntity>(CrateBlockModel()) {

    override fun getRenderType(
        animatable: CrateBlockEntity, texture: class_2960, bufferSource: class_4597?, partialTick: Float
    ): class_1921 {
        return class_1921.method_23689(texture)
    }

    override fun rotateBlock(facing: class_2350, poseStack: class_4587) {
        super.rotateBlock(facing, poseStack)
    }

    /**
     * A child not in colorBones gets the colour this call received, so a tint on a parent bone
     * carries on to its unlisted children. A listed child gets animatable.color with full alpha:
     * for example, 0x3366CC becomes 0xFF3366CC.
     */
    override fun renderChildBones(
        poseStack: class_4587,
        animatable: CrateBlockEntity,
        bone: GeoBone,
        renderType: class_1921,
        bufferSource: class_4597?,
        buffer: class_4588?,
        isReRender: Boolean,
        partialTick: Float,
        packedLight: Int,
        packedOverlay: Int,
        colour: Int
    ) {
        // A hiding bone ends the walk here, so none of its children are drawn or tinted.
        if(bone.isHidingChildren) {
            return
        }

        // Bones listed in colorBones are tinted with the crate's colour
        bone.childBones.forEach { childBone ->
            renderRecursively(
                poseStack,
                animatable,
                childBone,
                renderType,
                bufferSource,
                buffer,
                isReRender,
                partialTick,
                packedLight,
                packedOverlay,
                if(colorBones.contains(childBone.name)) Color.ofOpaque(animatable.color).argbInt() else colour
            )
        }
    }

    companion object {
        /**
         * Each child bone's name is matched exactly and case-sensitively against this list.
         */
        val colorBones = listOf("color", "color2", "vfx_1", "vfx_2", "vfx_3")
    }
}
