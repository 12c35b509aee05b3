/*
 * Defines one hat armor material and the helper that builds and registers it. registerMaterial
 * builds the material from the per-slot defense map and stats, with one layer keyed by the mod
 * namespace and id. It registers the material under that same identifier and returns it wrapped in
 * a holder. HAT_MATERIAL is built this way when the object is first initialized.
 */
package pl.dordatia.cobblecraftadditions.items

import java.util.function.Supplier

import net.minecraft.class_1738
import net.minecraft.class_1741
import net.minecraft.class_1856
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_3414
import net.minecraft.class_3417
import net.minecraft.class_6880
import net.minecraft.class_7923

object ArmorMaterials {
    /**
     * Every slot gets zero defense, and enchantability, toughness and knockback resistance are
     * zero, so the hat adds no protection. The repair ingredient is passed as a lambda, so it is
     * read only when the supplier is called.
     */
    val HAT_MATERIAL: class_6880<class_1741> = registerMaterial(
        "hat",
        mutableMapOf(
            class_1738.class_8051.field_41934 to 0,
            class_1738.class_8051.field_41935 to 0,
            class_1738.class_8051.field_41936 to 0,
            class_1738.class_8051.field_41937 to 0
        ),
        0,
        class_3417.field_14581,
        { class_1856.field_9017 },
        0.0f,
        0.0f,
        false
    )

    fun registerMaterial(
        id: String,
        defensePoints: Map<class_1738.class_8051, Int>,
        enchantability: Int,
        equipSound: class_6880<class_3414>,
        repairIngredientSupplier: Supplier<class_1856>,
        toughness: Float,
        knockbackResistance: Float,
        dyeable: Boolean
    ): class_6880<class_1741> {
        var material = class_1741(
            defensePoints,
            enchantability,
            equipSound,
            repairIngredientSupplier,
            listOf(
                class_1741.class_9196(
                    class_2960.method_60655("cobblecraftadditions", id),
                    "",
                    dyeable
                )
            ),
            toughness,
            knockbackResistance
        )
        // The local is replaced with the value that registration returns, so the holder wraps the
        // registered instance. The registry entry uses the same identifier as the layer.
        material = class_2378.method_10230(class_7923.field_48976, class_2960.method_60655("cobblecraftadditions", id), material)
        return class_6880.method_40223(material)
    }

}
