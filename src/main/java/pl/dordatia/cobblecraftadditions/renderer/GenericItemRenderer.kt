/*
 * Binds GenericGeoItem to GenericItemModel, adding nothing beyond GeoItemRenderer.
 */
package pl.dordatia.cobblecraftadditions.renderer

import pl.dordatia.cobblecraftadditions.items.generic.GenericGeoItem
import pl.dordatia.cobblecraftadditions.model.GenericItemModel
import software.bernie.geckolib.renderer.GeoItemRenderer

class GenericItemRenderer : GeoItemRenderer<GenericGeoItem>(GenericItemModel())
