/*
 * Draws ArmorModelItem in its item form through GeckoLib, using ArmorItemModel and adding nothing
 * beyond GeoItemRenderer.
 */
package pl.dordatia.cobblecraftadditions.renderer

import pl.dordatia.cobblecraftadditions.items.ArmorModelItem
import pl.dordatia.cobblecraftadditions.model.ArmorItemModel
import software.bernie.geckolib.renderer.GeoItemRenderer

class ArmorItemRenderer: GeoItemRenderer<ArmorModelItem>(ArmorItemModel())
