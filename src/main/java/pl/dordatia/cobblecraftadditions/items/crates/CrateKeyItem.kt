/*
 * Defines a crate key as a generic GeckoLib item that renders through CrateKeyItemRenderer and
 * adds no tooltip lines of its own.
 */
package pl.dordatia.cobblecraftadditions.items.crates

import java.util.function.Consumer
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_2561
import net.minecraft.class_756
import pl.dordatia.cobblecraftadditions.items.generic.GenericGeoItem
import pl.dordatia.cobblecraftadditions.renderer.CrateKeyItemRenderer
import software.bernie.geckolib.animatable.client.GeoRenderProvider

class CrateKeyItem(itemId: String, prop: class_1792.class_1793):
    GenericGeoItem(itemId, prop) {
    /**
     * Builds one CrateKeyItemRenderer on the first getGeoItemRenderer call and returns that same
     * instance on later calls.
     */
    override fun createGeoRenderer(consumer: Consumer<GeoRenderProvider?>) {
        consumer.accept(object : GeoRenderProvider {
            private var renderer: class_756? = null

            override fun getGeoItemRenderer(): class_756 {
                if (this.renderer == null)
                    this.renderer = CrateKeyItemRenderer()
                return this.renderer!!
            }
        })
    }
    /**
     * Overrides GenericGeoItem's lore tooltip and leaves list untouched. The lore key built from
     * itemId is therefore never resolved for keys.
     */
    override fun method_7851(
        itemStack: class_1799,
        tooltipContext: class_1792.class_9635,
        list: MutableList<class_2561>,
        tooltipFlag: class_1836
    ) {
        return
    }
}
