/*
 * Defines a crate item that extends the generic GeckoLib block item but draws with
 * CrateItemRenderer. When its companion object is first loaded, it registers an integer data
 * component under the id cobblecraftadditions:crate_color.
 */
package pl.dordatia.cobblecraftadditions.items.crates

import com.mojang.serialization.Codec
import java.util.function.Consumer
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_756
import net.minecraft.class_7923
import net.minecraft.class_9331
import pl.dordatia.cobblecraftadditions.items.generic.GenericGeoBlockItem
import pl.dordatia.cobblecraftadditions.renderer.CrateItemRenderer
import software.bernie.geckolib.animatable.client.GeoRenderProvider

/**
 * Generic crate item class.
 */
class CrateItem(block: class_2248, prop: class_1792.class_1793):
    GenericGeoBlockItem(block, prop) {
    /**
     * Registration runs once, when the companion is initialized. The component is serialized with
     * Codec.INT, so any Int is accepted with no range check.
     */
    companion object {
        // Initialize the DataComponentType with a Codec
        val COLOR: class_9331<Int> = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("cobblecraftadditions", "crate_color"),
            class_9331
                .method_57873<Int>()
                .method_57881(Codec.INT)
                .method_57880()
        )
    }

    /**
     * Replaces the parent's GenericBlockItemRenderer so that this item renders through
     * CrateItemRenderer.
     */
    override fun createGeoRenderer(consumer: Consumer<GeoRenderProvider?>) {
        consumer.accept(object : GeoRenderProvider {
            // Holds the renderer for this provider only. A new provider, and so a new renderer, is
            // made on each createGeoRenderer call.
            private var renderer: class_756? = null

            override fun getGeoItemRenderer(): class_756 {
                // Builds the renderer on the first request and reuses it afterwards, so the
                // non-null assertion below always holds.
                if (this.renderer == null)
                    this.renderer = CrateItemRenderer()
                return this.renderer!!
            }
        })
    }
}
