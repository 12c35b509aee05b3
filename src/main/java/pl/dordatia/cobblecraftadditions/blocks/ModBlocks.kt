/*
 * Holds the mod's only block, a Crate built once from chained settings, and registers it under
 * cobblecraftadditions:crate.
 */
package pl.dordatia.cobblecraftadditions.blocks

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_4970
import net.minecraft.class_7923
import pl.dordatia.cobblecraftadditions.blocks.crates.Crate

object ModBlocks {

    /**
     * method_9632 receives 2.0f, and both three-argument predicates return false for every input.
     */
    val CRATE: Crate = Crate(
        class_4970.class_2251.method_9637()
            .method_9632(2.0f)
            .method_22488()
            .method_26243 { _, _, _ -> false }
            .method_26245 { _, _, _ -> false }
    )

    /**
     * BLOCKS contains only CRATE. registerBlocks registers CRATE directly instead of iterating
     * this list.
     */
    val BLOCKS: List<Crate> = listOf(CRATE)

    fun registerBlocks() {
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("cobblecraftadditions", "crate"), CRATE)
    }
}
