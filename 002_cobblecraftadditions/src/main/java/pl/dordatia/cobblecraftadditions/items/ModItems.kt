package pl.dordatia.cobblecraftadditions.items

import net.minecraft.class_1322
import net.minecraft.class_1738
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_2248
import net.minecraft.class_2477
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_5134
import net.minecraft.class_9274
import net.minecraft.class_9280
import net.minecraft.class_9285
import net.minecraft.class_9300
import net.minecraft.class_9334

import pl.dordatia.cobblecraftadditions.CobblecraftAdditions
import pl.dordatia.cobblecraftadditions.blocks.ModBlocks
import pl.dordatia.cobblecraftadditions.items.crates.CrateItem
import pl.dordatia.cobblecraftadditions.items.crates.CrateKeyItem
import pl.dordatia.cobblecraftadditions.items.generic.GenericGeoItem
import pl.dordatia.cobblecraftadditions.items.voucher.Voucher

import software.bernie.geckolib.animatable.GeoItem

object ModItems {
    /**
     * This must stay above the hat properties. createHat writes here during object initialization,
     * and a map declared below them would still be null at that point. The map keeps insertion
     * order, which fixes the order in which hats are registered.
     */
    val HATS = mutableMapOf<class_1792, String>()

    //Hat
    val DRIFLOON_CAP = createHat("drifloon_cap")
    val FARFETCH_CAP = createHat("farfetch_cap")
    val GENGAR_KNIT_CAP = createHat("gengar_knit_cap")
    val GYARADOS_HAT_CAP = createHat("gyarados_hat")
    val MEGA_LOPUNNY_EARS = createHat("mega_lopunny_ears")
    val RAYQUAZA_HAT = createHat("rayquaza_hat")
    val SLOWPOKE_HAT = createHat("slowpoke_hat")
    val SYLVEON_HAT = createHat("sylveon_hat")
    val WHIMSICOTT_EARMUFFS = createHat("whimsicott_earmuffs")
    val YAMASK_TOP_HAT = createHat("yamask_top_hat")
    val BIDOOF_HAT = createHat("bidoof_hat")
    val DETECTIVE_PIKACHU = createHat("detective_pikachu")
    val EEVEE_CAP = createHat("eevee_cap")
    val LITWICK_CAP = createHat("litwick_cap")
    val MAGIKARP_HAT = createHat("magikarp_hat")
    val MIMIKYU_HAT = createHat("mimikyu_hat")
    val MISMAGIUS_HAT = createHat("mismagius_hat")
    val PIKACHU_FAN_HEADBAND = createHat("pikachu_fan_headband")
    val SHAYMIN_HAT = createHat("shaymin_hat")
    val ZUBAT_HAT = createHat("zubat_hat")

    /**
     * This hat gets the usual hat settings plus two attribute modifiers, 0.1 and 0.025, both in
     * the same slot group. Because it goes through createHat, it is also added to HATS.
     */
    val EASTER_STRAW_HAT = createHat(
        "easter_straw_hat",
        class_1792.class_1793()
            .method_57349(
                class_9334.field_49636,
                class_9285.method_57480()
                    .method_57487(class_5134.field_23728, class_1322(
                        class_2960.method_60656("jump_boost"),
                        0.1,
                        class_1322.class_1323.field_6328
                    ),
                        class_9274.field_49223)
                    .method_57487(class_5134.field_23719, class_1322(
                        class_2960.method_60656("speed_boost"),
                        0.025,
                        class_1322.class_1323.field_6328
                    ),
                        class_9274.field_49223)
                    .method_57486()
                    .method_58423(false))
    )

    val VOUCHER = Voucher(class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49637, class_9280(0)))
    /**
     * It stacks to 64 and builds its tooltip from the kapsel lore key, one line per "\n".
     */
    val KAPSEL = object : class_1792(class_1792.class_1793().method_7889(64)) {
        override fun method_7851(
            itemStack: class_1799,
            tooltipContext: class_1792.class_9635,
            list: MutableList<class_2561>,
            tooltipFlag: class_1836
        ) {
            val lang = class_2477.method_10517().method_48307("item.cobblecraftadditions.kapsel.lore")
            lang.split("\n").forEach {
                list.add(class_2561.method_43470(it))
            }
        }
    }



    // CRATE
    val CRATE_ITEM = CrateItem(ModBlocks.CRATE as class_2248, class_1792.class_1793())
    val CRATE_KEY_ITEM = CrateKeyItem("crate_key", class_1792.class_1793().method_7889(1))

    // EASTER
    val EASTER_EGG = GenericGeoItem("easter_egg", class_1792.class_1793())
    val EASTER_BASKET = GenericGeoItem("easter_basket", class_1792.class_1793())

    /**
     * Keys are typed only as GeoItem, but registerItems casts each one to class_1792. Every entry
     * must therefore also be an item, or registration throws.
     */
    val GEO_ITEMS = mapOf<GeoItem, String>(
        CRATE_ITEM to "crate",
        CRATE_KEY_ITEM to "crate_key",
        EASTER_EGG to "easter_egg",
        EASTER_BASKET to "easter_basket"
    )

    val ITEMS = listOf(KAPSEL)

    /**
     * Registration order is kapsel, voucher, the geo items in map order, then hats in creation
     * order.
     */
    fun registerItems() {
        CobblecraftAdditions.registerItem(KAPSEL, "kapsel")
        CobblecraftAdditions.registerItem(VOUCHER, "voucher")
        GEO_ITEMS.forEach { (item, id) ->
            CobblecraftAdditions.registerItem(item as class_1792, id)
        }
        HATS.forEach { (item, id) ->
            CobblecraftAdditions.registerItem(item, id)
        }
    }


    /**
     * Stack size 1 and the extra component are set on whatever settings are passed in, including
     * the easter hat's. Every hat uses HAT_MATERIAL and the same slot value.
     */
    private fun createHat(id: String, prop: class_1792.class_1793 = class_1792.class_1793()): class_1792 {
        val hat = ArmorModelItem(id, ArmorMaterials.HAT_MATERIAL, class_1738.class_8051.field_41934, prop
            .method_7889(1)
            .method_57349(class_9334.field_49630, class_9300(false)))
        HATS[hat] = id
        return hat
    }

}
