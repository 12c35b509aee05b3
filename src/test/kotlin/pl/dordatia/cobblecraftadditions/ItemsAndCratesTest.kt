/*
 * Exercises the mod's items, crates and renderers inside the game class loader set up by InKnot,
 * using the running client and real levels. Shared helpers build the crate block renderer from the
 * registered providers, capture an item's renderer through createGeoRenderer, place a crate as a
 * player would, make coloured stacks and build a small bone tree. The tests cover client
 * registrations, creative tab order, tooltips read from lang, and voucher variants. They also
 * cover crate placement, facing and colour round trips through NBT, and a lid animation that
 * follows the local player's gaze. The last tests cover shared animation caches and each
 * renderer's bone tinting and asset paths.
 */
package pl.dordatia.cobblecraftadditions

import net.minecraft.class_1304
import net.minecraft.class_1657
import net.minecraft.class_1750
import net.minecraft.class_1761
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2561
import net.minecraft.class_2622
import net.minecraft.class_310
import net.minecraft.class_3726
import net.minecraft.class_3929
import net.minecraft.class_4587
import net.minecraft.class_5250
import net.minecraft.class_5614
import net.minecraft.class_5616
import net.minecraft.class_572
import net.minecraft.class_7225
import net.minecraft.class_756
import net.minecraft.class_9334
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import pl.dordatia.cobblecraftadditions.blocks.ModBlockEntities
import pl.dordatia.cobblecraftadditions.blocks.ModBlocks
import pl.dordatia.cobblecraftadditions.blocks.crates.Crate
import pl.dordatia.cobblecraftadditions.blocks.crates.CrateBlockEntity
import pl.dordatia.cobblecraftadditions.items.ArmorModelItem
import pl.dordatia.cobblecraftadditions.items.ModItems
import pl.dordatia.cobblecraftadditions.items.crates.CrateItem
import pl.dordatia.cobblecraftadditions.items.voucher.Voucher
import pl.dordatia.cobblecraftadditions.menu.ModMenus
import pl.dordatia.cobblecraftadditions.model.GenericBlockItemModel
import pl.dordatia.cobblecraftadditions.renderer.ArmorItemRenderer
import pl.dordatia.cobblecraftadditions.renderer.ArmorRenderer
import pl.dordatia.cobblecraftadditions.renderer.CrateBlockRenderer
import pl.dordatia.cobblecraftadditions.renderer.CrateItemRenderer
import pl.dordatia.cobblecraftadditions.renderer.CrateKeyItemRenderer
import pl.dordatia.cobblecraftadditions.renderer.GenericItemRenderer
import software.bernie.geckolib.animatable.GeoAnimatable
import software.bernie.geckolib.animatable.GeoItem
import software.bernie.geckolib.animation.RawAnimation
import software.bernie.geckolib.cache.`object`.GeoBone
import software.bernie.geckolib.model.GeoModel
import software.bernie.geckolib.renderer.GeoItemRenderer

@ExtendWith(InKnot::class)
class ItemsAndCratesTest {
    /**
     * Empty registry lookup passed to every NBT write and read of the crate block entity below.
     */
    private val empty = class_7225.class_7874.EMPTY
    /**
     * Voucher types in variant order; the expected custom model data is position plus one, so
     * move_1 is 1 and shiny is 9.
     */
    private val types = listOf("move_1", "move_2", "move_3", "ivs_boost", "ivs_reroll", "gender", "nature_reroll", "nature", "shiny")

    /**
     * Takes the provider registered for the crate block entity type and builds a renderer from a
     * fresh context; the !! fails the test if none was registered.
     */
    private fun crateRenderer() =
        class_5616.PROVIDERS[ModBlockEntities.CRATE_ENTITY_TYPE]!!.create(class_5614.class_5615())

    private fun itemRenderer(item: GeoItem): class_756 {
        var renderer: class_756? = null
        // The renderer is captured only if createGeoRenderer calls the consumer before returning;
        // otherwise the !! below throws.
        item.createGeoRenderer { renderer = it.geoItemRenderer }
        return renderer!!
    }

    // Places a crate the way a player does; yRot 0 south, 90 west, 180 north.
    private fun place(level: class_1937, pos: class_2338, yRot: Float, stack: class_1799): CrateBlockEntity {
        val player = class_1657(level).apply { setYRot(yRot) }
        // place must report success; the cast then fails if the block entity at pos is not a
        // CrateBlockEntity.
        assertTrue(ModItems.CRATE_ITEM.place(class_1750(player, stack, pos)))
        return level.method_8321(pos) as CrateBlockEntity
    }

    /**
     * New stack of item with colour stored under CrateItem.COLOR.
     */
    private fun colored(item: class_1792, colour: Int) = class_1799(item).apply { method_57379(CrateItem.COLOR, colour) }

    // root { color { trim }, color2, vfx_1, base, lid (hides vfx_2) }
    private fun bones() = GeoBone(null, "root").also { root ->
        GeoBone(GeoBone(root, "color"), "trim")
        listOf("color2", "vfx_1", "base").forEach { GeoBone(root, it) }
        // lid hides its children, so renderers are expected to skip vfx_2, which never appears in
        // renderedBones.
        GeoBone(root, "lid").apply { isHidingChildren = true; GeoBone(this, "vfx_2") }
    }

    /**
     * Collects the model, animation and texture locations in that order, asserts each namespace is
     * cobblecraftadditions and returns only the paths.
     */
    private fun <T : GeoAnimatable> paths(model: GeoModel<T>, animatable: T) =
        listOf(model.getModelResource(animatable), model.getAnimationResource(animatable), model.getTextureResource(animatable))
            .onEach { assertEquals("cobblecraftadditions", it.method_12836()) }.map { it.method_12832() }

    @Test
    fun clientRegistersCrateRendererAndMenuScreens() {
        // The crate block entity type must have a CrateBlockRenderer, and both menu types a
        // registered screen factory.
        assertTrue(crateRenderer() is CrateBlockRenderer)
        assertTrue(class_3929.hasFactory(ModMenus.DAILY_MENU_TYPE))
        assertTrue(class_3929.hasFactory(ModMenus.REWARDS_MENU_TYPE))
    }

    @Test
    fun creativeTabListsItemsVouchersHatsThenGeoItems() {
        val tab = CobblecraftAdditions.TAB
        // Entries are read only after method_47306 has run with a new class_8128.
        tab.method_47306(class_1761.class_8128())
        val entries = tab.method_45414().toList()
        val hats = ModItems.HATS.keys.toList()
        // Expected order: five plain items, nine voucher stacks, the 21 hats in HATS key order,
        // then four geo items, 39 entries in all.
        assertEquals(21, hats.size)
        val expected = listOf<class_1792>(ModItems.KAPSEL, ModItems.DAILY_QUEST_ITEM, ModItems.DAILY_QUEST_COMPLETED_ITEM,
            ModItems.SCREW, ModItems.REPEATABLE_QUEST_ITEM) + List(9) { ModItems.VOUCHER } + hats +
            listOf(ModItems.CRATE_ITEM, ModItems.CRATE_KEY_ITEM, ModItems.EASTER_EGG, ModItems.EASTER_BASKET)
        assertEquals(expected, entries.map { it.method_7909() })
        // Indices 5 to 13 are the nine vouchers, which must carry their types in variant order.
        assertEquals(types, entries.subList(5, 14).map { it.method_57824(Voucher.TYPE) })
        // The tab icon must be a kapsel stack.
        assertSame(ModItems.KAPSEL, tab.method_7747().method_7909())
    }

    @Test
    fun tooltipsTakeOneLinePerNewlineFromLang() {
        // Each stack maps to the lines its tooltip should hold, one per newline in the lang text;
        // the plain voucher and the crate key add none.
        val cases = mapOf(
            Voucher.createVariant("move_1") to listOf("Teaches a first move", "Right-click a Pokemon"),
            Voucher.createVariant("shiny") to listOf("Makes a Pokemon shiny", "One use", "Cannot be undone"),
            class_1799(ModItems.VOUCHER) to listOf(),
            class_1799(ModItems.KAPSEL) to listOf("A sealed capsule", "Open it at spawn"),
            class_1799(ModItems.SCREW) to listOf("A loose screw"),
            class_1799(ModItems.RAYQUAZA_HAT) to listOf("Sky high", "Cosmetic"),
            class_1799(ModItems.EASTER_STRAW_HAT) to listOf("Spring hat", "Jump and speed boost"),
            class_1799(ModItems.EASTER_EGG) to listOf("Painted egg", "Find them all"),
            class_1799(ModItems.EASTER_BASKET) to listOf("Holds the eggs"),
            class_1799(ModItems.CRATE_KEY_ITEM) to listOf()
        )
        cases.forEach { (stack, lines) ->
            val tooltip = mutableListOf<class_2561>()
            // Tooltip lines are appended to the list; the item's toString is the failure message,
            // so a mismatch names the case.
            stack.method_7909()!!.method_7851(stack, class_1792.class_9635.field_51353, tooltip, class_1836.field_41070)
            assertEquals(lines, tooltip.map { it.string }, stack.method_7909().toString())
        }
    }

    @Test
    fun voucherVariantsCarryTypeModelDataAndName() {
        val variants = Voucher.allVariants
        variants.forEach { assertSame(ModItems.VOUCHER, it.method_7909()) }
        assertEquals(types, variants.map { it.method_57824(Voucher.TYPE) })
        // Custom model data runs 1 to 9 in the same order as types.
        assertEquals((1..9).toList(), variants.map { it.method_57824(class_9334.field_49637)!!.comp_2382() })
        // Each variant's name must be a class_5250 keyed item.cobblecraftadditions.voucher.<type>;
        // the cast fails for any other name type.
        assertEquals(types.map { "item.cobblecraftadditions.voucher.$it" }, variants.map { (it.method_7964() as class_5250).key })
    }

    @Test
    fun unknownVoucherTypeGetsModelDataZero() {
        // An unknown type and an upper-case spelling of move_1 both keep the given TYPE but get
        // model data 0, so type matching is case-sensitive.
        for (type in listOf("golden_ticket", "MOVE_1")) {
            val stack = Voucher.createVariant(type)
            assertEquals(type, stack.method_57824(Voucher.TYPE))
            assertEquals(0, stack.method_57824(class_9334.field_49637)!!.comp_2382())
        }
    }

    @Test
    fun placedCrateFacesPlayerAndKeepsItsColour() {
        val level = class_1937(false)
        // Yaw 90 must face field_11034 and yaw 180 field_11035. The two shapes are one box turned
        // a quarter turn: x 2 to 14 and z 1 to 15, versus x 1 to 15 and z 2 to 14.
        val cases = listOf(
            Triple(90f, class_2350.field_11034, 0x3366CC) to class_2248.method_9541(2.0, 0.0, 1.0, 14.0, 10.0, 15.0),
            Triple(180f, class_2350.field_11035, 0xAA0011) to class_2248.method_9541(1.0, 0.0, 2.0, 15.0, 10.0, 14.0)
        )
        cases.forEachIndexed { i, (case, shape) ->
            val (yRot, facing, colour) = case
            // Cases sit three blocks apart on x so the two placements never share a position.
            val pos = class_2338(i * 3, 64, 0)
            val crate = place(level, pos, yRot, colored(ModItems.CRATE_ITEM, colour))
            val state = level.method_8320(pos)
            assertEquals(facing, state.method_11654(Crate.FACING))
            assertEquals(colour, crate.color)
            // Picking the block must give back a crate item carrying the placed colour.
            val picked = ModBlocks.CRATE.method_9574(level, pos, state)
            assertSame(ModItems.CRATE_ITEM, picked.method_7909())
            assertEquals(colour, picked.method_57824(CrateItem.COLOR))
            assertEquals(shape, ModBlocks.CRATE.method_9530(state, level, pos, class_3726.EMPTY))

            // The colour must survive every NBT path: the written tag, a fresh block entity
            // loading that tag, the update tag and the update packet's tag.
            val tag = crate.method_38242(empty)
            assertEquals(colour, tag.method_10550("Color"))
            assertEquals(colour, CrateBlockEntity(pos, state).apply { method_58690(tag, empty) }.color)
            assertEquals(colour, crate.method_16887(empty).method_10550("Color"))
            assertEquals(colour, (crate.method_38235() as class_2622).tag.method_10550("Color"))
        }
    }

    @Test
    fun crateItemWithoutColourPlacesWhite() {
        val level = class_1937(false)
        val pos = class_2338(0, 64, 0)
        // A stack with no COLOR places as 0xFFFFFF, and the picked stack then carries 0xFFFFFF
        // under COLOR.
        assertEquals(0xFFFFFF, place(level, pos, 0f, class_1799(ModItems.CRATE_ITEM)).color)
        val picked = ModBlocks.CRATE.method_9574(level, pos, level.method_8320(pos))
        assertEquals(0xFFFFFF, picked.method_57824(CrateItem.COLOR))
    }

    @Test
    fun crateLidOpensOnlyWhileLocalPlayerLooksAtThatCrate() {
        // Expected controller states: open plays once and holds, while idle loops.
        val open = RawAnimation.begin().thenPlayAndHold("open")
        val idle = RawAnimation.begin().thenLoop("idle")
        val client = class_310.method_1551()
        val player = client.field_1724!!
        val state = ModBlocks.CRATE.method_9564()
        // Crates four blocks apart on x, so a player at one crate's x centre looking along z
        // misses the other.
        val a = class_2338(1000, 151, 20)
        val b = class_2338(1004, 151, 20)
        listOf(a, b).forEach { client.field_1687.method_8652(it, state, 3) }
        val crateA = client.field_1687.method_8321(a) as CrateBlockEntity
        val crateB = client.field_1687.method_8321(b) as CrateBlockEntity
        // Ticks the crate's animation manager once, then reports what local_controller is playing,
        // so each check sees a freshly evaluated state.
        fun frame(crate: CrateBlockEntity): RawAnimation? {
            val manager = crate.animatableInstanceCache.manager
            manager.tick()
            return manager.getController("local_controller")!!.currentRawAnimation
        }

        // Eyes level with the crates, 2.5 blocks north of them.
        player.setXRot(0f)
        player.setYRot(0f)
        player.setPos(1004.5, 150.0, 17.5)
        // At x 1004.5 with yaw 0 the gaze meets b, so b opens and a stays idle; moving to x 1000.5
        // swaps the two.
        assertEquals(open, frame(crateB))
        assertEquals(idle, frame(crateA))
        player.setPos(1000.5, 150.0, 17.5)
        assertEquals(open, frame(crateA))
        assertEquals(idle, frame(crateB))

        // Still looking at a: a crate at a's position on a server level, or with no level, stays idle.
        val server = class_1937(false).apply { method_8652(a, state, 3) }
        assertEquals(idle, frame(server.method_8321(a) as CrateBlockEntity))
        assertEquals(idle, frame(CrateBlockEntity(a, state)))
        // With no local player the crate must stay idle; finally puts the player back so the yaw
        // check below still has one.
        client.field_1724 = null
        try {
            assertEquals(idle, frame(crateA))
        } finally {
            client.field_1724 = player
        }
        // Yaw 90 turns the gaze off a, which must return it to idle.
        player.setYRot(90f)
        assertEquals(idle, frame(crateA))
    }

    @Test
    fun geoItemsKeepOneAnimationCacheWithItsController() {
        // Repeated reads of animatableInstanceCache must give the same manager and the same
        // controller, so animation state carries over between frames.
        for (item in listOf<GeoItem>(ModItems.EASTER_EGG, ModItems.CRATE_ITEM)) {
            val manager = item.animatableInstanceCache.manager
            assertSame(manager, item.animatableInstanceCache.manager)
            assertSame(manager.getController("controller"), item.animatableInstanceCache.manager.getController("controller"))
        }
    }

    @Test
    fun renderersTintColourBonesAndPointAtTheirAssets() {
        // Colours compared on RGB; root, base and lid (which hides vfx_2) stay white.
        fun drawn(tint: Int, vararg tinted: String) =
            listOf("root", "color", "trim", "color2", "vfx_1", "base", "lid").map { it to if (it in tinted) tint else 0xFFFFFF }
        val block = crateRenderer() as CrateBlockRenderer
        val crate = CrateBlockEntity(class_2338(0, 0, 0), ModBlocks.CRATE.method_9564()).apply { color = 0x3366CC }
        // With colour 0x3366CC, the bones color, its child trim, color2 and vfx_1 take the tint,
        // while root, base and lid stay white.
        block.renderBlockEntity(crate, class_2350.field_11034, bones(), class_4587(), null, 0f, 0, 0)
        assertEquals(drawn(0x3366CC, "color", "trim", "color2", "vfx_1"), block.renderedBones.map { it.name to (it.colour and 0xFFFFFF) })
        // The top byte is 0xFF on every rendered bone, so tints are fully opaque.
        assertTrue(block.renderedBones.all { it.colour ushr 24 == 0xFF })
        val item = itemRenderer(ModItems.CRATE_ITEM) as CrateItemRenderer
        item.renderStack(colored(ModItems.CRATE_ITEM, 0xAA0011), bones(), class_4587(), null, 0, 0)
        assertEquals(drawn(0xAA0011, "color", "trim", "color2", "vfx_1"), item.renderedBones.map { it.name to (it.colour and 0xFFFFFF) })
        val key = itemRenderer(ModItems.CRATE_KEY_ITEM) as CrateKeyItemRenderer
        key.renderStack(colored(ModItems.CRATE_KEY_ITEM, 0x22CC44), bones(), class_4587(), null, 0, 0)
        // The key tints only color and its child trim, not color2 or vfx_1.
        assertEquals(drawn(0x22CC44, "color", "trim"), key.renderedBones.map { it.name to (it.colour and 0xFFFFFF) })
        // Item and key tint opaque, as the placed crate does; white when the stack has no colour.
        fun tint(renderer: GeoItemRenderer<*>, stack: class_1799): Int {
            // renderedBones is cleared because the renderer is reused, so first() finds the bone
            // from this render.
            renderer.renderedBones.clear()
            renderer.renderStack(stack, bones(), class_4587(), null, 0, 0)
            return renderer.renderedBones.first { it.name == "color" }.colour
        }
        // 0xF1C40F comes back as 0xFFF1C40F, with alpha forced to 0xFF; toInt keeps the signed bit
        // pattern of the expected value.
        assertEquals(0xFFF1C40F.toInt(), tint(item, colored(ModItems.CRATE_ITEM, 0xF1C40F)))
        assertEquals(0xFFFFFFFF.toInt(), tint(item, class_1799(ModItems.CRATE_ITEM)))
        assertEquals(0xFFC0392B.toInt(), tint(key, colored(ModItems.CRATE_KEY_ITEM, 0xC0392B)))
        assertEquals(0xFFFFFFFF.toInt(), tint(key, class_1799(ModItems.CRATE_KEY_ITEM)))

        val holder = class_1657(class_1937(false))
        for ((hatItem, id) in listOf(ModItems.RAYQUAZA_HAT to "rayquaza_hat", ModItems.ZUBAT_HAT to "zubat_hat")) {
            val hat = hatItem as ArmorModelItem
            var armor: ArmorRenderer? = null
            // The armor renderer is taken for slot field_6169 with a new class_572 as base model,
            // then cast to ArmorRenderer.
            hat.createGeoRenderer { armor = it.getGeoArmorRenderer(holder, class_1799(hat), class_1304.field_6169, class_572()) as ArmorRenderer }
            assertEquals("cobblecraftadditions:textures/$id.png", armor!!.getTextureLocation(hat).toString())
            val model = (itemRenderer(hat) as ArmorItemRenderer).geoModel
            assertEquals(listOf("geo/item/armor/$id.geo.json", "textures/$id.png"),
                listOf(model.getModelResource(hat), model.getTextureResource(hat)).map { it.method_12832() })
            // Starting from 4, prepForRender for slot field_6169 must move field_3656 of the
            // base's field_3398 to -28, while CHEST must leave it at 4.
            for (slot in listOf(class_1304.field_6169, class_1304.CHEST)) {
                val base = class_572<class_1657>().apply { field_3398.field_3656 = 4f }
                armor!!.prepForRender(holder, class_1799(hat), slot, base, null, 0f, 0f, 0f, 0f, 0f)
                assertEquals(if (slot == class_1304.field_6169) -28f else 4f, base.field_3398.field_3656)
            }
        }

        // The block renderer's model and GenericBlockItemModel for the crate item must both
        // resolve the same three crate assets.
        val crateAssets = listOf("geo/block/crate.geo.json", "animations/block/crate.animation.json", "textures/block/crate.png")
        assertEquals(crateAssets, paths(block.geoModel, crate))
        assertEquals(crateAssets, paths(GenericBlockItemModel<CrateItem>(), ModItems.CRATE_ITEM))
        // Item models resolve under geo/item, animations/item and textures/item, each file named
        // after its item.
        assertEquals(listOf("geo/item/easter_egg.geo.json", "animations/item/easter_egg.animation.json", "textures/item/easter_egg.png"),
            paths((itemRenderer(ModItems.EASTER_EGG) as GenericItemRenderer).geoModel, ModItems.EASTER_EGG))
        assertEquals(listOf("geo/item/crate_key.geo.json", "animations/item/crate_key.animation.json", "textures/item/crate_key.png"),
            paths(key.geoModel, ModItems.CRATE_KEY_ITEM))
    }
}
