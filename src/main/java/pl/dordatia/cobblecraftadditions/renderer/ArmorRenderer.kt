/*
 * Draws worn ArmorModelItem armor with GeckoLib, taking both the geometry resource and the texture
 * from the item's itemId, and moves one part of the wearer's base model for one slot. For an
 * itemId of "crown", the model resource is cobblecraftadditions:armor/crown and the texture is
 * cobblecraftadditions:textures/crown.png.
 */
package pl.dordatia.cobblecraftadditions.renderer

import net.minecraft.class_1297
import net.minecraft.class_1304
import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_4597
import net.minecraft.class_572
import pl.dordatia.cobblecraftadditions.items.ArmorModelItem
import software.bernie.geckolib.model.DefaultedItemGeoModel
import software.bernie.geckolib.renderer.GeoArmorRenderer

class ArmorRenderer(item: ArmorModelItem) : GeoArmorRenderer<ArmorModelItem>(
    DefaultedItemGeoModel(
        class_2960.method_60655("cobblecraftadditions", "armor/${item.itemId}")
    )) {

    override fun getTextureLocation(animatable: ArmorModelItem): class_2960 {
        return class_2960.method_60655("cobblecraftadditions", "textures/${animatable.itemId}.png")
    }

    override fun prepForRender(
        entity: class_1297,
        stack: class_1799,
        slot: class_1304,
        baseModel: class_572<*>,
        bufferSource: class_4597?,
        partialTick: Float,
        limbSwing: Float,
        limbSwingAmount: Float,
        netHeadYaw: Float,
        headPitch: Float) {
        // The slot adjustment below runs after super.prepForRender, so it applies on top of
        // whatever the base preparation leaves in baseModel.
        super.prepForRender(
            entity,
            stack,
            slot,
            baseModel,
            bufferSource,
            partialTick,
            limbSwing,
            limbSwingAmount,
            netHeadYaw,
            headPitch
        )
        // Offset the head pivot when rendering the head slot
        if (slot == class_1304.field_6169) {
            baseModel.field_3398.field_3656 -= 32f
        }
    }
}
