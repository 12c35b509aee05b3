/*
 * Draws crate items through GenericBlockItemRenderer with CrateItemModel and tints the same named
 * bones as the block renderer. The tint comes from the CrateItem.COLOR component of
 * currentItemStack, the stack being drawn. It does not come from animatable, because animatable is
 * the CrateItem shared by every stack.
 */
package pl.dordatia.cobblecraftadditions.renderer

import net.minecraft.class_1921
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import pl.dordatia.cobblecraftadditions.items.crates.CrateItem
import pl.dordatia.cobblecraftadditions.model.CrateItemModel
import software.bernie.geckolib.cache.`object`.GeoBone
import software.bernie.geckolib.util.Color

class CrateItemRenderer : GenericBlockItemRenderer<CrateItem>(CrateItemModel()) {
    /**
     * Stack colour goes through the same Color.ofOpaque step the block renderer applies; a stack
     * lacking COLOR uses 0xffffff.
     */
    override fun renderChildBones(
        poseStack: class_4587,
        animatable: CrateItem,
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
        // Returning here skips every child of a hiding bone, including any bones that would have
        // been tinted.
        if(bone.isHidingChildren) {
            return
        }

        // Bones listed in colorBones take the stack's colour, white if unset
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
                if(colorBones.contains(childBone.name)) Color.ofOpaque(currentItemStack.method_57824(CrateItem.COLOR) ?: 0xffffff).argbInt() else colour
            )
        }
    }

    companion object {
        /**
         * These are the same names as CrateBlockRenderer.colorBones, so a placed crate and its
         * item tint the same parts. A change to one list needs the same change in the other.
         */
        val colorBones = listOf("color", "color2", "vfx_1", "vfx_2", "vfx_3")
    }
}
