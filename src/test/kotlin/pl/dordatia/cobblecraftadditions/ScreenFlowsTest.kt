/*
 * Drives the mod's client screens end to end: a test sends a clientbound payload from the
 * in-process server with fromServer, takes the screen that opened from field_1755 of the client,
 * renders it into a recording class_332 and clicks it at fixed window coordinates. What was drawn
 * is read back from the recorded text calls, the font's draw list and GuiDrawLog; what the screen
 * sent back is read with received(). Both helpers clear InProcessConnection.SERVER_RECEIVED, so
 * each received() sees only packets sent since the previous one. The move and nature registries,
 * the client level and the client stores are shared by all tests, which is why entities are
 * removed afterwards and stores use random ids.
 */
package pl.dordatia.cobblecraftadditions

import com.cobblemon.mod.common.api.gui.GuiDrawLog
import com.cobblemon.mod.common.api.moves.MoveTemplate
import com.cobblemon.mod.common.api.moves.Moves
import com.cobblemon.mod.common.api.moves.categories.DamageCategory
import com.cobblemon.mod.common.api.pokemon.Natures
import com.cobblemon.mod.common.api.types.ElementalTypes
import com.cobblemon.mod.common.client.CobblemonClient
import com.cobblemon.mod.common.client.storage.ClientPC
import com.cobblemon.mod.common.client.storage.ClientParty
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Nature
import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.pokemon.Species
import java.util.Optional
import java.util.UUID
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.fabricmc.fabric.impl.networking.InProcessConnection
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_8710
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import pl.dordatia.cobblecraftadditions.battlepass.PlayerData
import pl.dordatia.cobblecraftadditions.client.gui.*
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.PortalScreen
import pl.dordatia.cobblecraftadditions.client.gui.component.SelectionList
import pl.dordatia.cobblecraftadditions.modules.reroll.client.gui.*
import pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.clientbound.*
import pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.serverbound.*
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.*
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.*

// The window is 480x270 (class_310.GUI_WIDTH/HEIGHT); positions below follow each screen's layout.
@ExtendWith(InKnot::class)
class ScreenFlowsTest {
    private val client = class_310.method_1551()

    // Clears the server's received list before sending, so replies from the screen this payload
    // opens are not mixed with earlier ones.
    private fun fromServer(payload: class_8710) {
        InProcessConnection.SERVER_RECEIVED.clear()
        ServerPlayNetworking.send(InProcessConnection.serverPlayer(), payload)
    }

    // Returns the received packets and empties the list, so two calls never report the same
    // packet.
    private fun received() = InProcessConnection.SERVER_RECEIVED.toList().also { InProcessConnection.SERVER_RECEIVED.clear() }

    // Only text draws, by their first argument and in draw order; texture and tooltip calls are
    // left out.
    private fun texts(g: class_332) = g.calls.filter { it.kind == "text" }.map { it.args[0] as String }

    // The species id is cobblemon:<species>, which the reroll test reads back from the draw log.
    private fun pokemon(species: String, level: Int, uuid: UUID = UUID.randomUUID()) =
        Pokemon(uuid, Species(species, class_2960.method_60655("cobblemon", species)), level, setOf("shiny"))

    @Test
    fun moveSelectionOpensForTheEntityAndSendsTheClickedMove() {
        // The registry keys moves by name, so a name used elsewhere would replace that move.
        val ember = Moves.register(MoveTemplate("screens_ember", ElementalTypes.FIRE, DamageCategory.SPECIAL, 90.0, 25))
        val growl = Moves.register(MoveTemplate("screens_growl", ElementalTypes.NORMAL, DamageCategory.STATUS, 0.0, 40))
        // The entity is added to the client level because the payload names it by UUID string, and
        // the screen only opens when that UUID is found.
        val entity = PokemonEntity(client.field_1687, pokemon("charmander", 12))
        client.field_1687.addEntity(entity)
        try {
            fromServer(OpenMoveSelectionGuiPayload(listOf(ember, growl), entity.method_5667().toString()))
            // Opening happens during the send: the screen is already current when fromServer
            // returns.
            val screen = client.field_1755 as MoveSelectionScreen

            // List at (186, 79), rows of 21 from y 83, row left 188; the mouse is over row 1.
            GuiDrawLog.clear()
            val g = class_332()
            screen.method_25394(g, 240, 110, 0f)
            // Power 90 is shown as a number, the status move with power 0 shows an em dash
            // instead, and PP is prefixed.
            assertEquals(listOf("cobblemon.move.screens_ember", "90", "PP 25",
                "cobblemon.move.screens_growl", "\u2014", "PP 40"), texts(g))
            val backs = GuiDrawLog.entries.filter { it.texture == SelectionList.moveResource }
            // One background per row, at 83 and 83 + 21 = 104.
            assertEquals(listOf(83.0, 104.0), backs.map { it.y })
            // Row 0 uses v 0 tinted by fire's hue 0xF08030: 240/255, 128/255 and 48/255 give the
            // three colour values shown.
            assertTrue(backs[0].detail.startsWith("uv=(0.0, 0.0) tex=108.0x36.0 rgba=(0.9411765, 0.5019608, 0.1882353"), backs[0].detail)
            // Row 1, the one under the mouse, is drawn from v 18, the lower half of the 36-high
            // region.
            assertTrue(backs[1].detail.startsWith("uv=(0.0, 18.0)"), backs[1].detail)

            // y 110 falls in row 1 (104 to 125), so growl is sent and the screen closes.
            assertTrue(screen.method_25402(240.0, 110.0, 0))
            // single() also fails if more or fewer than one packet was sent.
            assertEquals("screens_growl", (received().single() as MoveSelectionGuiResponse).move.name)
            assertNull(client.field_1755)

            // A UUID that is not in the level opens nothing.
            fromServer(OpenMoveSelectionGuiPayload(listOf(ember, growl), UUID.randomUUID().toString()))
            assertNull(client.field_1755)
            assertTrue(received().isEmpty())
        } finally {
            // Removing in finally keeps a failed assertion from leaving the entity in the shared
            // level for later tests.
            client.field_1687.removeEntity(entity)
        }
    }

    @Test
    fun natureSelectionShowsStatsAndSendsTheClickedNatureButNothingOutsideTheRows() {
        val modest = Natures.register(Nature(class_2960.method_60655("cobblemon", "modest")))
        val jolly = Natures.register(Nature(class_2960.method_60655("cobblemon", "jolly")))
        // A nature outside the cobblemon namespace still gets a row, but its two stat lines are
        // drawn as empty strings.
        val odd = Natures.register(Nature(class_2960.method_60655("screens", "odd")))
        fromServer(OpenNatureSelectionGuiPayload(listOf(modest, jolly, odd)))
        val screen = client.field_1755 as NatureSelectionScreen

        val g = class_332()
        screen.method_25394(g, 0, 0, 0f)
        assertEquals(listOf("cobblemon.nature.modest", "Sp Atk", "Atk", "cobblemon.nature.jolly", "Speed", "Sp Atk",
            "cobblemon.nature.odd", "", ""), texts(g))
        // Raised stat on the upper line, lowered on the lower one, at row left + 30.
        val statLines = g.calls.filter { it.kind == "text" }.slice(1..2).map { it.poseX to it.poseY }
        // Row left 188 + 30 gives x 218; the two lines sit 8 px apart at y 86 and 94.
        assertEquals(listOf(218f to 86f, 218f to 94f), statLines)

        // Below the last row but inside the list, and outside the list.
        assertFalse(screen.method_25402(240.0, 170.0, 0))
        assertFalse(screen.method_25402(20.0, 20.0, 0))
        // Missed clicks send nothing and leave the same screen open.
        assertTrue(received().isEmpty())
        assertTrue(client.field_1755 === screen)

        // y 109 falls in the second row, so jolly is sent and the screen closes.
        assertTrue(screen.method_25402(240.0, 109.0, 0))
        assertEquals(jolly.name, (received().single() as NatureSelectionGuiResponse).nature.name)
        assertNull(client.field_1755)
    }

    @Test
    fun battlepassPortalShowsPassAndInfoTooltipAndSendsButtonIds() {
        // Two days and one hour ahead, which the tooltip shows as "za 2 dni".
        val end = System.currentTimeMillis() + (2 * 24 + 1) * 3_600_000L
        fromServer(OpenBattlepassPortalGuiPayload(PlayerData.PassType.PREMIUM, end, 3, 12, 340, 500))
        val screen = client.field_1755 as PortalScreen
        val font = client.field_1772

        // Panel at (152, 63); the info panel is (158, 146) 76x55.
        val away = class_332()
        screen.method_25394(away, 10, 10, 0f)
        assertTrue(away.calls.none { it.kind == "componentTooltip" })
        // The last font draw is the pass title, at (172, 129), that is 20 and 66 px inside the
        // panel at (152, 63).
        val title = font.draws.last()
        assertEquals("Premium", title.text)
        assertEquals(172f to 129f, title.poseX to title.poseY)

        val over = class_332()
        // (170, 160) lies in the info panel (x 158 to 234, y 146 to 201), so a component tooltip
        // is drawn at the mouse position.
        screen.method_25394(over, 170, 160, 0f)
        val tooltip = over.calls.single { it.kind == "componentTooltip" }
        // The lines carry the season 3, the end date, the pass type and level 12 with 340/500 XP,
        // all from the payload.
        assertEquals(listOf(listOf("Battle Pass sezon 3", "", "Koniec: za 2 dni", "", "Statystyki:",
            " • Premium: Premium", " • Poziom 12", " • 340/500 XP"), 170, 160), tooltip.args)

        // Two buttons, at y 100 and y 160, send ids 0 and 1 in click order.
        assertTrue(screen.method_25402(250.0, 100.0, 0))
        assertTrue(screen.method_25402(250.0, 160.0, 0))
        assertEquals(listOf(0, 1), received().map { (it as BattlepassPortalGuiResponsePayload).buttonId })
    }

    @Test
    fun polishRelativeEndDateRules() {
        val screen = PortalScreen(PlayerData.PassType.FREE, 0L, 1, 1, 0, 100)
        val now = System.currentTimeMillis()
        val minute = 60_000L
        val hour = 60 * minute
        // The extra minutes show that parts are cut off, not rounded: 25 h gives 1 day and 3 h 40
        // min gives 3 hours.
        assertEquals("za 1 dzień", screen.getRelativeDate(now + 25 * hour))
        assertEquals("za 5 dni", screen.getRelativeDate(now + 5 * 24 * hour + 10 * minute))
        assertEquals("za 1 godzinę", screen.getRelativeDate(now + hour + 10 * minute))
        assertEquals("za 3 godziny", screen.getRelativeDate(now + 3 * hour + 40 * minute))
        assertEquals("za 5 godzin", screen.getRelativeDate(now + 5 * hour + 10 * minute))
        assertEquals("za chwilę", screen.getRelativeDate(now + 20 * minute))
        // 20 s ahead and 2 h in the past both read "dzisiaj".
        assertEquals("dzisiaj", screen.getRelativeDate(now + 20_000))
        assertEquals("dzisiaj", screen.getRelativeDate(now - 2 * hour))
        // Counts ending in 2 to 4 take "godziny" except 12 to 14, which take "godzin" like 5 and
        // 21.
        assertEquals(listOf("godziny", "godzin", "godzin", "godzin", "godziny", "godzin"),
            listOf(2L, 5L, 12L, 14L, 22L, 21L).map { screen.getPolishHourForm(it) })
    }

    @Test
    fun rerollScreenShowsStoredCardsAndSendsCardClearAndReadyRerollClicks() {
        val storeId = UUID.randomUUID()
        val mewtwo = pokemon("mewtwo", 70)
        val crab = pokemon("crabominable", 45)
        val lugia = pokemon("lugia", 60)
        // The screen looks each UUID up in both the PC and the party store under storeId, so
        // mewtwo from the PC and crab from the party both show; lugia is stored but not named.
        CobblemonClient.storage.pcStores[storeId] = ClientPC().apply { add(mewtwo); add(lugia) }
        CobblemonClient.storage.partyStores[storeId] = ClientParty().apply { add(crab) }
        // Slot 3 is empty, so two of three are set and the reroll button reads "Nie gotowe (2/3)".
        fromServer(OpenRerollScreenPayload(listOf(Optional.of(mewtwo.uuid), Optional.of(crab.uuid), Optional.empty()), storeId))
        val screen = client.field_1755 as RerollScreen

        // Cards at x 134/210/286, y 83, 60x80; clear (134, 181) 22x22; reroll (180, 181) 120x22.
        GuiDrawLog.clear()
        val g = class_332()
        screen.method_25394(g, 0, 0, 0f)
        val drawn = texts(g)
        // Names are capitalised from the species path and long ones cut with an ellipsis, as
        // "crabominable" becomes "Crabomi…".
        listOf("Mewtwo", "Lv.70", "Crabomi…", "Lv.45", "Slot 3", "Wybierz", "Nie gotowe (2/3)")
            .forEach { assertTrue(it in drawn, "$it in $drawn") }
        // Only filled slots draw a Pokemon; the empty slot draws none.
        assertEquals(listOf("cobblemon:mewtwo", "cobblemon:crabominable"),
            GuiDrawLog.entries.filter { it.kind == "pokemon" }.map { it.texture.toString() })

        // Card centres 134 + 30, 210 + 30 and 286 + 30 at y 120 send indices 0, 1 and 2.
        listOf(164.0, 240.0, 316.0).forEach { assertTrue(screen.method_25402(it, 120.0, 0)) }
        // (240, 190) is on the reroll button (x 180 to 300, y 181 to 203), which while not ready
        // returns false and sends nothing.
        assertFalse(screen.method_25402(240.0, 190.0, 0))
        // The clear button spans x 134 to 156 and sends index 4; card and clear clicks keep the
        // screen open.
        assertTrue(screen.method_25402(140.0, 190.0, 0))
        assertEquals(listOf(0, 1, 2, 4), received().map { (it as RerollScreenClickPayload).index })
        assertTrue(client.field_1755 === screen)

        // Reopening with all three slots filled gives a new screen in the ready state.
        fromServer(OpenRerollScreenPayload(listOf(mewtwo, crab, lugia).map { Optional.of(it.uuid) }, storeId))
        val ready = client.field_1755 as RerollScreen
        val g2 = class_332()
        ready.method_25394(g2, 0, 0, 0f)
        assertTrue("✦ REROLL! ✦" in texts(g2))
        // The ready button sends index 3 and closes the screen.
        assertTrue(ready.method_25402(240.0, 190.0, 0))
        assertEquals(3, (received().single() as RerollScreenClickPayload).index)
        assertNull(client.field_1755)
    }

    @Test
    fun rerollSelectorListsFoundPokemonScrollsAndSendsRowsAndBack() {
        val storeId = UUID.randomUUID()
        val all = (0 until 10).map { pokemon("legend$it", 50 + it) }
        // The decoy shares all[0]'s UUID but sits in the PC while Legend0 is in the party, and the
        // list shows Legend0.
        val decoy = pokemon("decoy", 1, all[0].uuid)
        CobblemonClient.storage.partyStores[storeId] = ClientParty().apply { all.take(4).forEach(::add) }
        CobblemonClient.storage.pcStores[storeId] = ClientPC().apply { add(decoy); all.drop(4).forEach(::add) }
        val ids = all.map { it.uuid }
        // An unknown UUID is put second; it is left out, so the header still counts 10.
        fromServer(OpenRerollSelectorScreenPayload(ids.take(1) + UUID.randomUUID() + ids.drop(1), storeId, 1))
        val screen = client.field_1755 as RerollSelectorScreen

        val g = class_332()
        screen.method_25394(g, 0, 0, 0f)
        val drawn = texts(g)
        assertTrue("10 legendarnych do wyboru" in drawn, drawn.toString())
        assertTrue("Legend0" in drawn && "Decoy" !in drawn, drawn.toString())

        // Ten rows, eight shown: list y 13..251 (rows 28 + 2), rows x 95..377, scrollbar x 386..392
        // (thumb 30 px), back (200, 266) 80x22.
        val row = 20.0
        // Each click at y 20 hits the top visible row, so the id sent shows the scroll position,
        // here ids[0].
        screen.method_25402(200.0, row, 0)
        // One notch down (delta -1) scrolls one row, so the top row becomes ids[1].
        screen.method_25401(200.0, 100.0, 0.0, -1.0)
        screen.method_25402(200.0, row, 0)
        // After a track click at y 200 the top row is ids[2], the furthest the list can go with
        // ten rows and eight shown.
        screen.method_25402(388.0, 200.0, 0)
        screen.method_25402(200.0, row, 0)
        // At full scroll the 30 px thumb spans y 221 to 251, so y 230 grabs it.
        assertTrue(screen.method_25402(388.0, 230.0, 0))
        // Dragging up 104 px over the 238 - 30 = 208 px the thumb can travel is half the range,
        // one of two rows, so the top row is ids[1] again.
        screen.method_25403(388.0, 126.0, 0, 0.0, -104.0)
        screen.method_25406(388.0, 126.0, 0)
        screen.method_25402(200.0, row, 0)
        // The back button (x 200 to 280, y 266 to 288) sends an empty pokemonId, read back as
        // null.
        assertTrue(screen.method_25402(240.0, 270.0, 0))
        assertEquals(listOf(ids[0], ids[1], ids[2], ids[1], null),
            received().map { (it as RerollSelectorScreenClickPayload).pokemonId.orElse(null) })
    }
}
