/*
 * Resolves geometry, animation and texture locations for an armor item by splicing its itemId into
 * fixed paths in the cobblecraftadditions namespace.
 */
package pl.dordatia.cobblecraftadditions.model

import net.minecraft.class_2960
import pl.dordatia.cobblecraftadditions.items.ArmorModelItem
import software.bernie.geckolib.model.GeoModel

class ArmorItemModel : GeoModel<ArmorModelItem>() {
    /**
     * Each call rebuilds the location from the current itemId; nothing is cached.
     */
    override fun getModelResource(animatable: ArmorModelItem): class_2960 = class_2960.method_60655("cobblecraftadditions", "geo/item/armor/" + animatable.itemId + ".geo.json")
    override fun getAnimationResource(animatable: ArmorModelItem): class_2960 = class_2960.method_60655("cobblecraftadditions", "geo/" + animatable.itemId + ".geo.json")
    override fun getTextureResource(animatable: ArmorModelItem): class_2960 = class_2960.method_60655("cobblecraftadditions", "textures/" + animatable.itemId + ".png")
}
