/*
 * Defines a voucher item whose variant is a string stored under
 * "cobblecraftadditions:voucher_type"; createVariant stamps stacks with it, and the tooltip reads
 * it back to show per-type lore.
 */
package pl.dordatia.cobblecraftadditions.items.voucher

import com.mojang.serialization.Codec
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_2378
import net.minecraft.class_2477
import net.minecraft.class_2561
import net.minecraft.class_7923
import net.minecraft.class_9280
import net.minecraft.class_9331
import net.minecraft.class_9334
import pl.dordatia.cobblecraftadditions.items.ModItems

class Voucher(properties: class_1792.class_1793) : class_1792(properties){
    companion object {
        /**
         * Order matters: each type's index here, plus one, is the number createVariant stores, so
         * inserting or reordering entries renumbers every later type.
         */
        val TYPES = listOf("move_1", "move_2", "move_3", "ivs_boost", "ivs_reroll", "gender", "nature_reroll", "nature", "shiny")

        val TYPE = class_9331
            .method_57873<String>()
            .method_57881(Codec.STRING)
            .method_57880()
            .let { class_2378.method_10226(
                class_7923.field_49658,
                "cobblecraftadditions:voucher_type",
                it
            ) }

        /**
         * A getter, so every read builds fresh stacks, one per type in TYPES order.
         */
        val allVariants get() = TYPES.map { type -> createVariant(type) }

        fun createVariant(type: String): class_1799 {
            return class_1799(ModItems.VOUCHER).also {
                it.method_57379(TYPE, type)
                // For example "ivs_boost" sits at index 3 and gets 4; a type not in TYPES gets 0
                // because indexOf returns -1.
                it.method_57379(class_9334.field_49637, class_9280(TYPES.indexOf(type) + 1))
                it.method_57379(class_9334.field_50239, class_2561.method_43471("item.cobblecraftadditions.voucher.$type"))
            }
        }
    }

    override fun method_7851(
        itemStack: class_1799,
        tooltipContext: class_1792.class_9635,
        list: MutableList<class_2561?>,
        tooltipFlag: class_1836
    ) {
        // Stacks without a stored type add no lines.
        val type = itemStack.method_57824(TYPE) ?: return
        // One tooltip line per line of the translated lore text
        class_2477.method_10517().method_48307("item.cobblecraftadditions.voucher.$type.lore").split("\n").forEach {
            list.add(class_2561.method_43470(it))
        }
    }
}
