/*
 * An open base renderer for items that are also GeoAnimatable. It uses GenericBlockItemModel
 * unless a subclass, such as the crate renderers, passes its own model.
 */
package pl.dordatia.cobblecraftadditions.renderer

import net.minecraft.class_1792
import pl.dordatia.cobblecraftadditions.model.GenericBlockItemModel
import software.bernie.geckolib.animatable.GeoAnimatable
import software.bernie.geckolib.model.GeoModel
import software.bernie.geckolib.renderer.GeoItemRenderer

open class GenericBlockItemRenderer<T>(model: GeoModel<T> = GenericBlockItemModel()): GeoItemRenderer<T>(model) where T: class_1792, T: GeoAnimatable
