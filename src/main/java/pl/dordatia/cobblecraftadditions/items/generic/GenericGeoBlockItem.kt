/*
 * Combines an item base built from a block with AbstractGeoItem, giving block items GeckoLib
 * animation and rendering. The class is open so that crates can extend it and swap the renderer.
 */
package pl.dordatia.cobblecraftadditions.items.generic

import java.util.function.Consumer
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_756
import pl.dordatia.cobblecraftadditions.renderer.GenericBlockItemRenderer
import software.bernie.geckolib.animatable.client.GeoRenderProvider

/**
 * Generic block item class.
 */
open class GenericGeoBlockItem(block: class_2248, prop: class_1792.class_1793):
    class_1747(block, prop), AbstractGeoItem {
    /**
     * Replaces the interface's GenericItemRenderer with a GenericBlockItemRenderer typed to
     * GenericGeoBlockItem. The renderer is created on the first request and cached in the
     * provider.
     */
    override fun createGeoRenderer(consumer: Consumer<GeoRenderProvider?>) {
        consumer.accept(object : GeoRenderProvider {
            private var renderer: class_756? = null

            override fun getGeoItemRenderer(): class_756 {
                if (this.renderer == null)
                    this.renderer = GenericBlockItemRenderer<GenericGeoBlockItem>()
                return this.renderer!!
            }
        })
    }
}
