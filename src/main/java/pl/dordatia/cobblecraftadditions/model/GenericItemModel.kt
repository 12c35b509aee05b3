/*
 * Works like GenericBlockItemModel but reads from the item subfolders and requires the animatable
 * to be a GeoItem, not just GeoAnimatable.
 */
package pl.dordatia.cobblecraftadditions.model

import net.minecraft.class_1792
import net.minecraft.class_2960
import net.minecraft.class_7923
import software.bernie.geckolib.animatable.GeoItem
import software.bernie.geckolib.model.GeoModel

class GenericItemModel<T>: GeoModel<T>() where T: class_1792, T: GeoItem{
    /**
     * The lookup runs on every call; an item with id cobblecraftadditions:foo resolves to
     * geo/item/foo.geo.json in that same namespace.
     */
    override fun getModelResource(animatable: T): class_2960 = class_7923.field_41178.method_10221(animatable).method_45138("geo/item/").method_48331(".geo.json")
    override fun getAnimationResource(animatable: T): class_2960 = class_7923.field_41178.method_10221(animatable).method_45138("animations/item/").method_48331(".animation.json")
    override fun getTextureResource(animatable: T): class_2960 = class_7923.field_41178.method_10221(animatable).method_45138("textures/item/").method_48331(".png")

}
