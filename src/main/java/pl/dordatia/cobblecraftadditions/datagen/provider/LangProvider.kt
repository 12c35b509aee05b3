/*
 * Builds the en_us language file during data generation. It first loads the entries bundled in
 * default.json, then derives English names for the mod's items, geo items and blocks from their
 * ids, and last adds a few fixed GUI and creative tab keys. Every generated entry goes through
 * addKey, so an entry the builder rejects, such as a duplicate key, is printed and skipped without
 * aborting generation.
 */
package pl.dordatia.cobblecraftadditions.datagen.provider

import java.util.concurrent.CompletableFuture

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider
import net.minecraft.class_7225
import net.minecraft.class_7923

import pl.dordatia.cobblecraftadditions.blocks.ModBlocks
import pl.dordatia.cobblecraftadditions.items.ModItems

class LangProvider(output: FabricDataOutput, regs: CompletableFuture<class_7225.class_7874>) : FabricLanguageProvider(output, "en_us", regs) {
    override fun generateTranslations(registryLookup: class_7225.class_7874, b: TranslationBuilder) {
        // Loaded before any generated key, so default.json wins: a later add of the same key fails
        // inside addKey and is dropped.
        b.add(dataOutput.modContainer.findPath("assets/cobblecraftadditions/lang/default.json").orElseThrow())

        val BASE_ITEM_KEY = "item.cobblecraftadditions"
        val BASE_VOUCHER_KEY = "$BASE_ITEM_KEY.voucher"
        addKey(b, BASE_VOUCHER_KEY, "Generic voucher")
        for (item in ModItems.ITEMS) {
            val rl = class_7923.field_41178.method_10221(item)
            val key = "$BASE_ITEM_KEY.${rl.method_12832()}"
            // The name is the id path split on underscores with each word capitalised, e.g.
            // "rare_candy_box" becomes "Rare Candy Box".
            addKey(b, key, rl.method_12832().split("_").joinToString(" ") { it.replaceFirstChar { char -> char.uppercase() } })
        }
        for (entry in ModItems.GEO_ITEMS.entries) {
            val id = entry.value
            val key = "$BASE_ITEM_KEY.$id"
            // Geo items use the map value as the path directly, with no registry lookup.
            addKey(b, key, id.split("_").joinToString(" ") { it.replaceFirstChar { char -> char.uppercase() } })
        }
        for (block in ModBlocks.BLOCKS) {
            val rl = class_7923.field_41175.method_10221(block)
            val key = "block.cobblecraftadditions.${rl.method_12832()}"
            addKey(b, key, rl.method_12832().split("_").joinToString(" ") { it.replaceFirstChar { char -> char.uppercase() } })
        }
        addKey(b, "cobblecraftadditions.gui.move_selection_screen.title", "Wybierz ruch")
        addKey(b, "cobblecraftadditions.gui.nature_selection_screen.title", "Wybierz naturk\u0119")
        addKey(b, "itemGroup.cobblecraftadditions.creative_tab", "Cobblecraft Additions")
    }

    /**
     * Catches and prints any builder exception so one bad entry never stops the remaining keys.
     */
    private fun addKey(b: TranslationBuilder, key: String, value: String) {
        try {
            b.add(key, value)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }
}
