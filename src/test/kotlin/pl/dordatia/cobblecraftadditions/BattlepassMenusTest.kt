/*
 * Drives the battlepass rewards and daily menus end to end: a server player opens each menu, the
 * test reads the client's current screen, fills menu slots and data, renders through a graphics
 * context that records its calls, and asserts draw calls, texts, tooltips, sent payloads and
 * sounds. Other tests render the two tooltip components directly to pin their size and row layout,
 * check shift-click moves in both menus, and map task type ordinals to names. The client font
 * records each text drawn and is cleared before each render.
 */
package pl.dordatia.cobblecraftadditions

import java.util.BitSet
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory
import net.fabricmc.fabric.impl.networking.InProcessConnection
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1713
import net.minecraft.class_1799
import net.minecraft.class_1935
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3908
import net.minecraft.class_3919
import net.minecraft.class_5684
import net.minecraft.class_9334
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import pl.dordatia.cobblecraftadditions.battlepass.PlayerData.PassType
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.BattlepassItemClientTooltipComponent
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.DailyScreen
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.QuestItemClientTooltipComponent
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.RewardsScreen
import pl.dordatia.cobblecraftadditions.items.ModItems
import pl.dordatia.cobblecraftadditions.menu.battlepass.DailyMenu
import pl.dordatia.cobblecraftadditions.menu.battlepass.DailyOpenData
import pl.dordatia.cobblecraftadditions.menu.battlepass.DailyTaskNet
import pl.dordatia.cobblecraftadditions.menu.battlepass.RewardsMenu
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.RewardsScreenSyncPayload
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.UpdatePageRewardsScreenPayload

@ExtendWith(InKnot::class)
class BattlepassMenusTest {
    /**
     * The assertions read these as type ordinal, progress, goal, ultimate-only flag and XP reward:
     * catchTask stands at 3 of 10 for 50 XP and is open to any pass, while fishTask is finished at
     * 5 of 5 but needs the ULTIMATE pass.
     */
    private val catchTask = DailyTaskNet(1, DailyTaskNet.TaskType.CATCH_POKEMON.ordinal, 3, 10, false, 50)
    private val fishTask = DailyTaskNet(2, DailyTaskNet.TaskType.FISH_POKEMON.ordinal, 5, 5, true, 80)

    /**
     * name is stored as a literal text component, and premium sets the mod's
     * BATTLEPASS_PREMIUM_TYPE flag to true.
     */
    private fun stack(item: class_1935, count: Int, name: String? = null, premium: Boolean = false) =
        class_1799(item, count).also {
            if (name != null) it.method_57379(class_9334.field_50239, class_2561.method_43470(name))
            if (premium) it.method_57379(ModItems.BATTLEPASS_PREMIUM_TYPE, true)
        }

    private fun openRewards(): RewardsScreen {
        InProcessConnection.serverPlayer().method_17355(object : class_3908 {
            override fun method_5476(): class_2561 = class_2561.method_43470("Nagrody")
            // The rewards menu is backed by a six-value data holder, which the first test fills in
            // the order noted there.
            override fun createMenu(id: Int, inv: class_1661, p: class_1657): class_1703 = RewardsMenu(id, inv, class_3919(6))
        })
        // The cast throws unless opening the menu on the server has already put the rewards screen
        // on the client.
        return class_310.method_1551().field_1755 as RewardsScreen
    }

    private fun openDaily(data: DailyOpenData): DailyScreen {
        InProcessConnection.serverPlayer().method_17355(object : ExtendedScreenHandlerFactory<DailyOpenData> {
            override fun method_5476(): class_2561 = class_2561.method_43470("Codzienne")
            override fun createMenu(id: Int, inv: class_1661, p: class_1657): class_1703 = DailyMenu(id, inv, data)
            // The daily test checks that the client menu ends up with a copy of this data that is
            // equal to it but not the same object.
            override fun getScreenOpeningData(player: class_3222) = data
        })
        return class_310.method_1551().field_1755 as DailyScreen
    }

    // Renders with the mouse at (x, y); returns the graphics and the client font's texts.
    private fun render(screen: net.minecraft.class_437, x: Int, y: Int): Pair<class_332, List<String>> {
        val font = class_310.method_1551().field_1772
        // Cleared first, so the returned texts come from this render only.
        font.draws.clear()
        val g = class_332()
        screen.method_25394(g, x, y, 0f)
        return g to font.draws.map { it.text }
    }

    @Test
    fun rewardsScreenShowsLevelsIconsTooltipAndTurnsPages() {
        val screen = openRewards()
        val menu = screen.field_2797
        assertEquals(45, menu.field_7761.size)
        val data = menu.dataSlots.single()
        // quest 11, 30 XP, FREE pass, 120 XP needed, 3 pages, page 1 (levels 10-18)
        listOf(11, 30, 0, 120, 3, 1).forEachIndexed { i, v -> data.method_17391(i, v) }
        val rewards = listOf(stack(ModItems.KAPSEL, 2, premium = true), stack(ModItems.SCREW, 4), stack(ModItems.KAPSEL, 1),
            stack(ModItems.SCREW, 1), stack(ModItems.REPEATABLE_QUEST_ITEM, 1), stack(ModItems.KAPSEL, 3, premium = true))
        rewards.forEachIndexed { i, s -> menu.field_7761[36 + i].method_7673(s) }
        // Reward slots must refuse both checks, the client player on slot 36 and the offered stack
        // on slot 42; either one passing fails the test.
        assertFalse(menu.field_7761[36].method_7674(class_310.method_1551().field_1724) || menu.field_7761[42].method_7680(rewards[1]))

        // Bit 10 marks level 10 as claimed, and the screen's claimedRewards must end up equal to
        // it.
        ServerPlayNetworking.send(InProcessConnection.serverPlayer(), RewardsScreenSyncPayload(BitSet().apply { set(10) }))
        assertEquals(BitSet().apply { set(10) }, screen.claimedRewards)

        // leftPos 152, topPos 13; hover reward slot 36 (level 10, done and claimed)
        val (g, texts) = render(screen, 152 + 8 + 4, 13 + 74 + 4)
        // Level labels 10 to 15 sit on y 54, one every 18 pixels from x 162, e.g. level 12 at 198.
        assertEquals((0..5).map { "${10 + it}" to 162 + it * 18 },
            g.calls.filter { it.kind == "text" && it.args[2] == 54 }.map { it.args[0] to it.args[1] })
        fun blits(tex: String) = g.calls.filter { it.kind == "blit" && "$it".contains(tex) }.map { it.args[1] }
        // With quest 11 and a FREE pass, rewards above level 11 show present.png except the
        // repeatable item at x 80, and both premium stacks, at x 8 and 98, get locked.png.
        assertEquals(listOf(44, 62, 98), blits("present.png"))
        assertEquals(listOf(8, 98), blits("locked.png"))
        assertEquals(listOf(8, 26, 80), g.calls.filter { it.kind == "item" && it.args[3] == 74 }.map { it.args[2] })
        assertTrue(g.calls.any { it.kind == "tooltip" && it.args[1] == "BattlepassItemTooltipComponent" })
        // Slot 36 is claimed and premium, so its tooltip carries the claimed and premium lines,
        // and the claimed line takes the place of the finished one.
        assertTrue("Odebrano" in texts && "Nagroda premium" in texts && "Ukończono" !in texts, "$texts")

        InProcessConnection.SERVER_RECEIVED.clear()
        val sounds = class_310.method_1551().method_1483().played
        sounds.clear()
        // From page 1, the click at x 165 asks for page 0 and the one at x 270 for page 2; each
        // sends one payload and plays one click sound.
        assertTrue(screen.method_25402(165.0, 150.0, 0))
        assertTrue(screen.method_25402(270.0, 150.0, 0))
        assertEquals(listOf(0, 2), InProcessConnection.SERVER_RECEIVED.map { (it as UpdatePageRewardsScreenPayload).page })
        val click = class_3417.field_15015.comp_349().method_14833()
        assertEquals(listOf(click, click), sounds.map { it.getLocation() })
    }

    @Test
    fun rewardsTooltipFallsBackForEmptyAndPlayerSlots() {
        val screen = openRewards()
        // Inventory index 9 shows as the first player slot of the menu, drawn at y 161 below the
        // rewards.
        class_310.method_1551().field_1724.method_31548().method_5447(9, stack(ModItems.SCREW, 7))
        // empty reward slot 40: no tooltip at all
        val (empty, _) = render(screen, 152 + 80 + 4, 13 + 74 + 4)
        // Hovering an empty reward slot draws no tooltip of either kind.
        assertFalse(empty.calls.any { it.kind.contains("ooltip") })
        // player slot 0 (inventory 9): the item's default tooltip
        val (inv, _) = render(screen, 152 + 8 + 4, 13 + 161 + 4)
        assertEquals(listOf("itemTooltip"), inv.calls.filter { it.kind.endsWith("ooltip") }.map { it.kind })
        // Emptied again, since later tests use the same client player.
        class_310.method_1551().field_1724.method_31548().method_5447(9, class_1799.field_8037)
    }

    @Test
    fun dailyScreenOpensWithDecodedDataAndShowsTaskTooltips() {
        val data = DailyOpenData(listOf(catchTask, fishTask), PassType.PREMIUM)
        val screen = openDaily(data)
        val menu = screen.field_2797
        // 36 player slots plus ten daily slots.
        assertEquals(46, menu.field_7761.size)
        assertEquals(data, menu.data)
        // Equal but not the same object, so the client menu holds a decoded copy of the open data.
        assertNotSame(data, menu.data)
        menu.field_7761[36].method_7673(stack(ModItems.DAILY_QUEST_ITEM, 1))
        menu.field_7761[37].method_7673(stack(ModItems.DAILY_QUEST_ITEM, 1))

        // leftPos 152, topPos 14; slot 36 at (44, 56), slot 37 at (62, 56)
        val (g, first) = render(screen, 200, 74)
        assertTrue(g.calls.any { it.kind == "tooltip" && it.args[1] == "QuestItemTooltipComponent" })
        assertEquals(listOf("Złap pokemony", "3/10", "Nagroda: 50 XP"), first)
        // Slot 37 holds fishTask; a PREMIUM pass still shows it as locked, with the two upgrade
        // lines.
        val (_, locked) = render(screen, 218, 74)
        assertEquals(listOf("Złów pokemony na wędkę", "Zadanie Ultimate", "Kup BP Ultimate,", "aby odblokować to zadanie!"), locked)

        // The same task under an ULTIMATE pass shows only its finished label, since it stands at 5
        // of 5.
        val (_, ultimate) = render(openDaily(DailyOpenData(listOf(catchTask, fishTask), PassType.ULTIMATE))
            .also { it.field_2797.field_7761[37].method_7673(stack(ModItems.DAILY_QUEST_ITEM, 1)) }, 218, 74)
        assertEquals(listOf("Złów pokemony na wędkę", "Ukończono"), ultimate)
    }

    // Draws a client tooltip component at (0, 0); returns each text with its y offset.
    private fun draw(c: class_5684, font: class_327 = class_327()): Pair<class_332, List<Pair<String, Float>>> {
        val g = class_332()
        c.method_32666(font, 0, 0, g)
        // Each y adds the pose translation to the drawn y, so rows are measured from the
        // component's top.
        return g to font.draws.map { it.text to it.poseY + it.y }
    }

    @Test
    fun battlepassTooltipLayoutFollowsLevelState() {
        val font = class_327()
        val item = stack(ModItems.KAPSEL, 2, "Kapsel")
        // Fixes 30 XP of 120 needed; quest and level pick the state that is drawn.
        fun comp(s: class_1799, quest: Int, level: Int, claimed: Boolean = false) =
            BattlepassItemClientTooltipComponent(s, quest, 30, level, 120, claimed, false)

        // Level 12 is one above quest 11, so the XP bar shows: 30 of 120 across the 88-pixel bar
        // fills 22 pixels.
        val progress = comp(item, 11, 12)
        val (g, rows) = draw(progress)
        assertEquals(48 to 104, progress.method_32661() to progress.method_32664(font))
        assertEquals(listOf("2x Kapsel" to 4f, "30/120 XP" to 32f), rows)
        assertEquals(listOf(listOf(0, 0, 88, 8, "ff757575"), listOf(0, 0, 22, 8, "ff76ff03")),
            g.calls.filter { it.kind == "fill" }.map { it.args })

        // Quest 12 over level 10 reads as finished, or claimed when the flag is set; quest 5 under
        // level 10 is locked. All three drop the bar and share height 36.
        for ((c, label) in listOf(comp(item, 12, 10) to "Ukończono", comp(item, 12, 10, true) to "Odebrano",
                comp(item, 5, 10) to "Zablokowane")) {
            assertEquals(36, c.method_32661())
            assertEquals(listOf("2x Kapsel" to 4f, label to 20f), draw(c).second)
        }
        val wide = comp(stack(ModItems.SCREW, 3, "Wielka nagroda sezonu"), 5, 10)
        // The test font counts 6 pixels a character, so the 24-character row "3x Wielka nagroda
        // sezonu" widens the component to 20 + 144.
        assertEquals(20 + 6 * 24, wide.method_32664(font))

        // A premium repeatable reward shows its name without a count, a fixed label, the XP row
        // and the premium line, for height 80.
        val repeatable = comp(stack(ModItems.REPEATABLE_QUEST_ITEM, 1, "Losowa", premium = true), 11, 12)
        assertEquals(80 to 104, repeatable.method_32661() to repeatable.method_32664(font))
        assertEquals(listOf("Losowa" to 0f, "Losowa nagroda" to 20f, "30/120 XP" to 52f, "Nagroda premium" to 64f),
            draw(repeatable).second)
    }

    @Test
    fun questTooltipLayoutFollowsTaskAndPass() {
        val font = class_327()
        val open = QuestItemClientTooltipComponent(catchTask, false)
        val (g, rows) = draw(open)
        assertEquals(40 to 96, open.method_32661() to open.method_32664(font))
        assertEquals(listOf("Złap pokemony" to 0f, "3/10" to 16f, "Nagroda: 50 XP" to 28f), rows)
        // 3 of 10 across the 88-pixel bar gives 26.4, drawn 26 wide.
        assertEquals(listOf(88, 26), g.calls.filter { it.kind == "fill" }.map { it.args[2] })

        val locked = QuestItemClientTooltipComponent(fishTask, false)
        // fishTask without the ULTIMATE pass adds two upgrade lines, and its widest row, 26
        // characters, sets the width.
        assertEquals(46 to 6 * 26, locked.method_32661() to locked.method_32664(font))
        assertEquals(listOf("Złów pokemony na wędkę" to 0f, "Zadanie Ultimate" to 16f, "Kup BP Ultimate," to 26f,
            "aby odblokować to zadanie!" to 36f), draw(locked).second)

        val unlocked = QuestItemClientTooltipComponent(fishTask, true)
        assertEquals(40 to 6 * 22, unlocked.method_32661() to unlocked.method_32664(font))
        // Unlocked and finished, it drops the bar and shows only the finished label, 22 below the
        // name.
        assertEquals(listOf("Złów pokemony na wędkę" to 0f, "Ukończono" to 22f), draw(unlocked).second)
    }

    @Test
    fun shiftClickMovesBetweenMainAndHotbarButNotFromRewardOrDailySlots() {
        val player = InProcessConnection.serverPlayer()
        val inv = player.method_31548()
        openRewards()
        // Kept aside, because opening the daily menu next replaces player.field_7512.
        val rewards = player.field_7512
        openDaily(DailyOpenData(listOf(catchTask, fishTask), PassType.FREE))
        for (menu in listOf(rewards, player.field_7512)) {
            (0 until 36).forEach { inv.method_5447(it, class_1799.field_8037) }
            inv.method_5447(35, stack(ModItems.KAPSEL, 5))
            // Menu slot 26 is inventory index 35, the last main slot; shift-click moves it to
            // hotbar index 0, and from menu slot 27, which is index 0, on to index 9.
            menu.method_7593(26, 0, class_1713.field_7794, player)
            assertEquals(listOf(5, 0), listOf(0, 35).map { inv.method_5438(it).method_7947() })
            menu.method_7593(27, 0, class_1713.field_7794, player)
            assertEquals(listOf(0, 5), listOf(0, 9).map { inv.method_5438(it).method_7947() })

            menu.field_7761[36].method_7673(stack(ModItems.SCREW, 3))
            // Shift-clicking reward slot 36 moves nothing: its stack stays at 3 and only index 9
            // remains filled.
            menu.method_7593(36, 0, class_1713.field_7794, player)
            assertEquals(3, menu.field_7761[36].method_7677().method_7947())
            assertEquals(listOf(9), (0 until 36).filter { !inv.method_5438(it).method_7960() })
        }
        inv.method_5447(9, class_1799.field_8037)
    }

    @Test
    fun dailyTaskNamesPerTypeWithFallback() {
        // Ordinals -1 and 11 both get the fallback name, while 0 to 10 each get their own.
        val names = (-1..11).map { DailyTaskNet(0, it, 0, 1, false, 0).getName() }
        assertEquals(listOf("Nieznane zadanie", "Złap pokemony", "Pokonaj pokemony", "Zabij pokemony",
            "Ewoluuj pokemony", "Wypuść pokemony", "Wygraj walki z dzikim pokemonem", "Wygraj walki z innym graczem",
            "Stwórz pokeballe", "Zbierz apricorny", "Wymień pokemony z innym graczem", "Złów pokemony na wędkę",
            "Nieznane zadanie"), names)
    }
}
