/*
 * Derives all three resource locations from the item's registry id, so an item using this model
 * needs only files named after that id under the block subfolders.
 */
package pl.dordatia.cobblecraftadditions.model

import net.minecraft.class_1792
import net.minecraft.class_2960
import net.minecraft.class_7923
import software.bernie.geckolib.animatable.GeoAnimatable
import software.bernie.geckolib.model.GeoModel

class GenericBlockItemModel<T> : GeoModel<T>() where T : class_1792, T : GeoAnimatable {
    /**
     * An item registered as cobblecraftadditions:foo resolves to
     * cobblecraftadditions:geo/block/foo.geo.json; the namespace comes from the id itself.
     */
    override fun getModelResource(animatable: T): class_2960 = class_7923.field_41178.method_10221(animatable).method_45138("geo/block/").method_48331(".geo.json")
    override fun getAnimationResource(animatable: T): class_2960 = class_7923.field_41178.method_10221(animatable).method_45138("animations/block/").method_48331(".animation.json")
    override fun getTextureResource(animatable: T): class_2960 = class_7923.field_41178.method_10221(animatable).method_45138("textures/block/").method_48331(".png")
}
