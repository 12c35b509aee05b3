/*
 * Draws crate keys with GenericItemModel in place of the GenericBlockItemRenderer default model.
 * Only a child bone named exactly "color" is tinted, and the tint comes from the CrateItem.COLOR
 * component of the stack being drawn. A key and a crate stack that hold the same component value
 * therefore show the same colour.
 */
package pl.dordatia.cobblecraftadditions.renderer

import net.minecraft.class_1921
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import pl.dordatia.cobblecraftadditions.items.crates.CrateItem
import pl.dordatia.cobblecraftadditions.items.crates.CrateKeyItem
import pl.dordatia.cobblecraftadditions.model.GenericItemModel
import software.bernie.geckolib.cache.`object`.GeoBone
import software.bernie.geckolib.util.Color

class CrateKeyItemRenderer: GenericBlockItemRenderer<CrateKeyItem>(GenericItemModel()) {
    /**
     * Unlike in the crate renderers, color2 and the vfx bones here keep the colour passed in. A
     * stack with COLOR 0x00FF00 gives the color bone 0xFF00FF00, and a stack without COLOR gives
     * it opaque white.
     */
    override fun renderChildBones(
        poseStack: class_4587,
        animatable: CrateKeyItem,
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
        if(bone.isHidingChildren) {
            return
        }

        // The "color" bone takes the stack's colour, white if unset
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
                if(childBone.name == "color") Color.ofOpaque(currentItemStack.method_57824(CrateItem.COLOR) ?: 0xffffff).argbInt() else colour
            )
        }
    }
}
