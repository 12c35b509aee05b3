/*
 * Builds the mod's item instances as properties of a singleton and registers them with
 * CobblecraftAdditions under string paths. Hats are made through createHat, which also records
 * each one in HATS, so that map fills while the object initialises. registerItems later walks HATS
 * and GEO_ITEMS after a fixed set of direct calls. Property initialisers run in declaration order
 * on first access of ModItems, which is why HATS sits above the hats and why the last property is
 * registered at that moment.
 */
package pl.dordatia.cobblecraftadditions.items

import com.mojang.serialization.Codec

import net.minecraft.class_1322
import net.minecraft.class_1738
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_2378
import net.minecraft.class_2477
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_5134
import net.minecraft.class_7923
import net.minecraft.class_9274
import net.minecraft.class_9280
import net.minecraft.class_9285
import net.minecraft.class_9300
import net.minecraft.class_9331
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
     * Filled by createHat while the properties below initialise, so it must stay declared above
     * every createHat call or the hats would write into a map that is still null. Insertion order
     * is kept, so hats register in declaration order.
     */
    val HATS = mutableMapOf<class_1792, String>()

    val DRIFLOON_CAP: class_1792 = createHat("drifloon_cap")
    val FARFETCH_CAP: class_1792 = createHat("farfetch_cap")
    val GENGAR_KNIT_CAP: class_1792 = createHat("gengar_knit_cap")
    val GYARADOS_HAT_CAP: class_1792 = createHat("gyarados_hat")
    val MEGA_LOPUNNY_EARS: class_1792 = createHat("mega_lopunny_ears")
    val RAYQUAZA_HAT: class_1792 = createHat("rayquaza_hat")
    val SLOWPOKE_HAT: class_1792 = createHat("slowpoke_hat")
    val SYLVEON_HAT: class_1792 = createHat("sylveon_hat")
    val WHIMSICOTT_EARMUFFS: class_1792 = createHat("whimsicott_earmuffs")
    val YAMASK_TOP_HAT: class_1792 = createHat("yamask_top_hat")
    val BIDOOF_HAT: class_1792 = createHat("bidoof_hat")
    val DETECTIVE_PIKACHU: class_1792 = createHat("detective_pikachu")
    val EEVEE_CAP: class_1792 = createHat("eevee_cap")
    val LITWICK_CAP: class_1792 = createHat("litwick_cap")
    val MAGIKARP_HAT: class_1792 = createHat("magikarp_hat")
    val MIMIKYU_HAT: class_1792 = createHat("mimikyu_hat")
    val MISMAGIUS_HAT: class_1792 = createHat("mismagius_hat")
    val PIKACHU_FAN_HEADBAND: class_1792 = createHat("pikachu_fan_headband")
    val SHAYMIN_HAT: class_1792 = createHat("shaymin_hat")
    val ZUBAT_HAT: class_1792 = createHat("zubat_hat")
    /**
     * The passed builder already carries two attribute modifiers, 0.1 and 0.025, each tied to
     * class_9274.field_49223. createHat then sets stack size 1 and adds its own component on this
     * same builder.
     */
    val EASTER_STRAW_HAT: class_1792 = createHat("easter_straw_hat", class_1792.class_1793().method_57349(

        class_9334.field_49636,
        class_9285.method_57480()
            .method_57487(class_5134.field_23728, class_1322(
                class_2960.method_60656("jump_boost"), 0.1, class_1322.class_1323.field_6328),
                class_9274.field_49223)
            .method_57487(class_5134.field_23719, class_1322(
                class_2960.method_60656("speed_boost"), 0.025, class_1322.class_1323.field_6328),
                class_9274.field_49223)
            .method_57486().method_58423(false)
    ))


    /**
     * Stack size is capped at 1, and the item starts with a class_9280 component holding 0.
     */
    val VOUCHER: Voucher = Voucher(class_1792.class_1793().method_7889(1).method_57349(
        class_9334.field_49637, class_9280(0)
    ))
    val KAPSEL: class_1792 = object : class_1792(class_1792.class_1793().method_7889(64)) {
        override fun method_7851(
            itemStack: class_1799,
            tooltipContext: class_1792.class_9635,
            list: MutableList<class_2561>,
            tooltipFlag: class_1836
        ) {
            // The lore string is split on newline characters, and each piece becomes one literal
            // tooltip line, so a string with two newline characters gives three lines.
            val lang = class_2477.method_10517().method_48307("item.cobblecraftadditions.kapsel.lore")
            lang.split("\n").forEach {
                list.add(class_2561.method_43470(it))
            }
        }
    }
    /**
     * Same lore scheme as KAPSEL, but no stack size is set on the builder.
     */
    val SCREW: class_1792 = object : class_1792(class_1792.class_1793()) {
        override fun method_7851(
            itemStack: class_1799,
            tooltipContext: class_1792.class_9635,
            list: MutableList<class_2561>,
            tooltipFlag: class_1836
        ) {
            val fullTranslation = class_2477.method_10517().method_48307("item.cobblecraftadditions.screw.lore")

            // Each line of the lore becomes its own tooltip line
            list.addAll(fullTranslation.split("\n").map { part ->
                class_2561.method_43470(part)
            })
        }
    }
    val CRATE_ITEM: CrateItem = CrateItem(ModBlocks.CRATE, class_1792.class_1793())
    val CRATE_KEY_ITEM: CrateKeyItem = CrateKeyItem("crate_key", class_1792.class_1793().method_7889(1))
    val EASTER_EGG = GenericGeoItem("easter_egg", class_1792.class_1793())
    val EASTER_BASKET = GenericGeoItem("easter_basket", class_1792.class_1793().method_7889(1))
    /**
     * The three quest items are plain instances with default properties and no overridden
     * behaviour. They differ only by the path given at registration.
     */
    val DAILY_QUEST_ITEM: class_1792 = class_1792(class_1792.class_1793())
    val DAILY_QUEST_COMPLETED_ITEM: class_1792 = class_1792(class_1792.class_1793())
    val REPEATABLE_QUEST_ITEM: class_1792 = class_1792(class_1792.class_1793())

    /**
     * Paths used by registerItems for these four items. Entries are typed as GeoItem, so
     * registration casts each one back to class_1792.
     */
    val GEO_ITEMS = mapOf<GeoItem, String>(
        CRATE_ITEM to "crate",
        CRATE_KEY_ITEM to "crate_key",
        EASTER_EGG to "easter_egg",
        EASTER_BASKET to "easter_basket"
    )

    /**
     * Holds five of the items that registerItems registers one by one, leaving out VOUCHER.
     */
    val ITEMS = listOf(
        KAPSEL,
        DAILY_QUEST_ITEM,
        DAILY_QUEST_COMPLETED_ITEM,
        SCREW,
        REPEATABLE_QUEST_ITEM
    )


    /**
     * Registers the six directly built items first, then every GEO_ITEMS entry, then every hat in
     * HATS. The hats already exist here, because touching ModItems ran all initialisers.
     */
    fun registerItems() {
        CobblecraftAdditions.registerItem(KAPSEL, "kapsel")
        CobblecraftAdditions.registerItem(DAILY_QUEST_ITEM, "daily_quest")
        CobblecraftAdditions.registerItem(DAILY_QUEST_COMPLETED_ITEM, "daily_quest_completed")
        CobblecraftAdditions.registerItem(REPEATABLE_QUEST_ITEM, "repeatable_quest")
        CobblecraftAdditions.registerItem(VOUCHER, "voucher")
        CobblecraftAdditions.registerItem(SCREW, "screw")

        // The cast throws ClassCastException if an entry is a GeoItem that does not extend
        // class_1792.
        GEO_ITEMS.forEach { (item, path) ->
            CobblecraftAdditions.registerItem(item as class_1792, path)
        }
        HATS.forEach { (item, path) ->
            CobblecraftAdditions.registerItem(item, path)
        }
    }

    /**
     * Sets stack size 1 and adds a class_9300(false) component on the given builder, changing a
     * caller-supplied builder in place. It then wraps the result in an ArmorModelItem with the
     * shared hat material and the field_41934 slot. Finally it stores the item in HATS under id so
     * registerItems can register it later.
     */
    private fun createHat(id: String, prop: class_1792.class_1793 = class_1792.class_1793()): class_1792 {
        val material = ArmorMaterials.HAT_MATERIAL
        val slot = class_1738.class_8051.field_41934
        val settings = prop
            .method_7889(1)
            .method_57349(class_9334.field_49630, class_9300(false))
        val hat = ArmorModelItem(id, material, slot, settings)
        HATS[hat] = id
        return hat
    }
    /**
     * Runs as a property initialiser, so it is registered on first access of ModItems rather than
     * in registerItems. It uses the id cobblecraftadditions:battlepass_premium and a Boolean value
     * type built with Codec.BOOL.
     */
    val BATTLEPASS_PREMIUM_TYPE = class_2378.method_10230(
        class_7923.field_49658,
        class_2960.method_60655("cobblecraftadditions", "battlepass_premium"),
        class_9331.method_57873<Boolean>().method_57881(Codec.BOOL).method_57880()
    )
}
