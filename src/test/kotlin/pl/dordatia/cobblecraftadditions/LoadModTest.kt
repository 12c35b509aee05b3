/*
 * Checks that loading the mod leaves its content in the game's registries and its network
 * receivers in place. One test compares, by identity, objects looked up by id in several
 * class_7923 registries with those held by ModItems, ModBlocks, ModBlockEntities, ModMenus and
 * CobblecraftAdditions, then looks for each payload id in the InProcessConnection receiver maps.
 * The other starts and stops a server through InProcessConnection and checks that
 * CobblecraftAdditions.INSTANCE.server follows it.
 */
package pl.dordatia.cobblecraftadditions

import net.fabricmc.fabric.impl.networking.InProcessConnection
import net.minecraft.class_2960
import net.minecraft.class_7923
import net.minecraft.server.MinecraftServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import pl.dordatia.cobblecraftadditions.blocks.ModBlockEntities
import pl.dordatia.cobblecraftadditions.blocks.ModBlocks
import pl.dordatia.cobblecraftadditions.items.ModItems
import pl.dordatia.cobblecraftadditions.menu.ModMenus

@ExtendWith(InKnot::class)
class LoadModTest {
    /**
     * Every id checked below is in the cobblecraftadditions namespace, so an entry under any other
     * namespace never matches.
     */
    private fun id(path: String) = class_2960.method_60655("cobblecraftadditions", path)

    @Test
    fun mainEntrypointRegistersItemsBlocksComponentsMenusTabAndPayloads() {
        val items = class_7923.field_41178
        // 21 hats, voucher, kapsel, screw, three quest items, crate, crate key, easter egg, easter basket
        assertEquals(31, items.method_10235().size)
        // assertSame, not assertEquals: the registry must hold the very object ModItems exposes.
        assertSame(ModItems.EASTER_STRAW_HAT, items.method_10223(id("easter_straw_hat")))
        assertSame(ModItems.CRATE_ITEM, items.method_10223(id("crate")))
        // The block, its item and its block entity type share the id crate, each in its own
        // registry.
        assertSame(ModBlocks.CRATE, class_7923.field_41175.method_10223(id("crate")))
        assertSame(ModBlockEntities.CRATE_ENTITY_TYPE, class_7923.field_41181.method_10223(id("crate")))
        // Here only the presence of the hat id is checked, not the object behind it.
        assertTrue(class_7923.field_48976.method_10250(id("hat")))
        // An exact set comparison, so one extra or missing id in this registry fails the test,
        // unlike the single-id checks above.
        assertEquals(
            setOf(id("voucher_type"), id("crate_color"), id("battlepass_premium")),
            class_7923.field_49658.method_10235()
        )
        assertSame(ModMenus.DAILY_MENU_TYPE, class_7923.field_41187.method_10223(id("daily")))
        assertSame(ModMenus.REWARDS_MENU_TYPE, class_7923.field_41187.method_10223(id("rewards")))
        assertSame(CobblecraftAdditions.TAB, class_7923.field_44687.method_10223(id("creative_tab")))

        val serverbound = listOf("move_selection_gui_response", "nature_selection_gui_response",
            "battlepass_portal_gui_response", "update_page_rewards_screen", "reroll_screen_click",
            "reroll_selector_screen_click")
        val clientbound = listOf("open_move_selection_gui", "open_nature_selection_gui", "open_battlepass_portal_gui",
            "rewards_screen_sync", "open_reroll_screen", "open_reroll_selector_screen")
        // The payload id is the assertion message, so a failure names the missing receiver.
        serverbound.forEach { assertTrue(InProcessConnection.SERVER_RECEIVERS.containsKey(id(it)), it) }
        clientbound.forEach { assertTrue(InProcessConnection.CLIENT_RECEIVERS.containsKey(id(it)), it) }
    }

    @Test
    fun serverIsKnownOnlyWhileItRuns() {
        val server = MinecraftServer()
        InProcessConnection.startServer(server)
        // Once started, the mod must hold the very server object passed in.
        assertSame(server, CobblecraftAdditions.INSTANCE.server)
        InProcessConnection.stopServer()
        // After the stop the reference must be null again, not the stopped server.
        assertNull(CobblecraftAdditions.INSTANCE.server)
    }
}
