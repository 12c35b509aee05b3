/*
 * Builds one entity type for the crate, which creates CrateBlockEntity instances for
 * ModBlocks.CRATE. It then offers two separate calls: one registers that type under the
 * cobblecraftadditions:crate id, and the other attaches CrateBlockRenderer to it.
 */
package pl.dordatia.cobblecraftadditions.blocks

import net.minecraft.class_2378
import net.minecraft.class_2591
import net.minecraft.class_2960
import net.minecraft.class_5616
import net.minecraft.class_7923
import pl.dordatia.cobblecraftadditions.blocks.crates.CrateBlockEntity
import pl.dordatia.cobblecraftadditions.renderer.CrateBlockRenderer

object ModBlockEntities {

    /**
     * The type is built once, when the object is first accessed. The factory makes a new
     * CrateBlockEntity from each position and state it is given.
     */
    val CRATE_ENTITY_TYPE: class_2591<CrateBlockEntity> =
        class_2591.class_2592.method_20528({ blockPos, blockState ->
            CrateBlockEntity(blockPos, blockState)
        }, ModBlocks.CRATE).method_11034(null)

    fun registerRenderers() {
        // Each call of this lambda returns a new CrateBlockRenderer, and its argument is ignored.
        class_5616.method_32144(CRATE_ENTITY_TYPE) {
            CrateBlockRenderer()
        }
    }

    fun registerBlockEntities() {
        // Uses the same id as the crate block in ModBlocks.
        class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655("cobblecraftadditions", "crate"),
            CRATE_ENTITY_TYPE
        )
    }
}
