/*
 * Supplies fixed resources for the crate item, reusing the crate block's geometry and texture so
 * the held item matches the placed block.
 */
package pl.dordatia.cobblecraftadditions.model

import net.minecraft.class_2960
import pl.dordatia.cobblecraftadditions.items.crates.CrateItem
import software.bernie.geckolib.model.GeoModel

class CrateItemModel : GeoModel<CrateItem>() {
    override fun getModelResource(animatable: CrateItem): class_2960 = class_2960.method_60655("cobblecraftadditions", "geo/block/crate.geo.json")
    /**
     * Unlike CrateBlockModel, this animation file sits outside the block subfolder.
     */
    override fun getAnimationResource(animatable: CrateItem): class_2960 = class_2960.method_60655("cobblecraftadditions", "animations/crate.animation.json")
    override fun getTextureResource(animatable: CrateItem): class_2960 = class_2960.method_60655("cobblecraftadditions", "textures/block/crate.png")
}
