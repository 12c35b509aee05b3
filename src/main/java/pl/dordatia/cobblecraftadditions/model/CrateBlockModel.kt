/*
 * Supplies one fixed geometry, animation and texture for every crate block entity; the animatable
 * argument is ignored, so all crates look alike.
 */
package pl.dordatia.cobblecraftadditions.model

import net.minecraft.class_2960
import pl.dordatia.cobblecraftadditions.blocks.crates.CrateBlockEntity
import software.bernie.geckolib.model.GeoModel

class CrateBlockModel : GeoModel<CrateBlockEntity>() {
    override fun getModelResource(animatable: CrateBlockEntity): class_2960 = class_2960.method_60655("cobblecraftadditions", "geo/block/crate.geo.json")
    /**
     * Same geometry and texture as CrateItemModel, but animations are read from the block
     * subfolder.
     */
    override fun getAnimationResource(animatable: CrateBlockEntity): class_2960 = class_2960.method_60655("cobblecraftadditions", "animations/block/crate.animation.json")
    override fun getTextureResource(animatable: CrateBlockEntity): class_2960 = class_2960.method_60655("cobblecraftadditions", "textures/block/crate.png")
}
