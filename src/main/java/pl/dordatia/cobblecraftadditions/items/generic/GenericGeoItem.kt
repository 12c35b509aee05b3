/*
 * Generic GeckoLib item whose tooltip shows lore read through a translation key built from itemId.
 */
package pl.dordatia.cobblecraftadditions.items.generic

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_2477
import net.minecraft.class_2561

/**
 * Generic item class.
 * @property itemId string id of item
 */
open class GenericGeoItem(val itemId: String, prop: class_1792.class_1793): class_1792(prop),
    AbstractGeoItem {
        override fun method_7851(itemStack: class_1799, tooltipContext: class_1792.class_9635, list: MutableList<class_2561>, tooltipFlag: class_1836) {
        // Builds and resolves the key item.cobblecraftadditions.<itemId>.lore. For example, itemId
        // key_gold gives item.cobblecraftadditions.key_gold.lore.
        val lang = class_2477.method_10517().method_48307("item.cobblecraftadditions.$itemId.lore")
        // Each \n in the resolved text starts its own literal tooltip line, so "A\nB" adds two
        // entries.
        lang.split("\n")
            .forEach { line -> list.add(class_2561.method_43470(line)) }
    }
}
