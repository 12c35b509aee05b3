/*
 * Shows the battle pass portal as a centred panel. The panel holds the pass name, two image
 * buttons and an info panel. Each button sends a BattlepassPortalGuiResponsePayload to the server:
 * 0 from the daily button and 1 from the rewards button. The info panel's tooltip lists season,
 * end time, pass type, level and XP. Initialisation computes the panel origin x and y, which
 * background and foreground drawing then read, so positions hold only after it has run.
 * getRelativeDate and its plural helpers turn the end timestamp into Polish relative text.
 */
package pl.dordatia.cobblecraftadditions.client.gui.battlepass

import java.time.Instant
import java.time.temporal.ChronoUnit

import com.cobblemon.mod.common.api.text.aqua
import com.cobblemon.mod.common.api.text.gold
import com.cobblemon.mod.common.api.text.green
import com.cobblemon.mod.common.api.text.lightPurple
import com.cobblemon.mod.common.api.text.yellow

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_339
import net.minecraft.class_344
import net.minecraft.class_437
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_6382
import net.minecraft.class_8666

import pl.dordatia.cobblecraftadditions.battlepass.PlayerData
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.BattlepassPortalGuiResponsePayload

/**
 * All values are fixed at construction, and endDate is read as epoch milliseconds.
 */
class PortalScreen (val passType: PlayerData.PassType, val endDate: Long, val season: Int, val level: Int, val currentXp: Int, val requiredXp: Int) : class_437(class_2561.method_43470("battlepass_portal")) {

    /**
     * Top-left corner of the panel, which stays 0 until initialisation sets it.
     */
    var x = 0
    var y = 0
    companion object {
        /**
         * Drawn with WIDTH and HEIGHT as both region and texture size, so the whole image fills
         * the panel.
         */
        val BACKGROUND_TEXTURE: class_2960 = class_2960.method_60655("cobblecraftadditions", "textures/gui/battlepass/portal.png")
        val BUTTON_TIER: class_2960 = class_2960.method_60655("cobblecraftadditions", "textures/gui/sprites/battlepass/button_tier.png")
        /**
         * The daily and rewards ids are sprite names paired with hover variants. BUTTON_TIER and
         * BUTTON_INFO are full texture paths drawn directly instead.
         */
        val BUTTON_DAILY: class_2960 = class_2960.method_60655("cobblecraftadditions", "battlepass/button_daily")
        /**
         * Appending the suffix gives battlepass/button_daily_hover in the same namespace.
         */
        val BUTTON_DAILY_HOVER: class_2960 = BUTTON_DAILY.method_48331("_hover")
        val BUTTON_REWARDS: class_2960 = class_2960.method_60655("cobblecraftadditions", "battlepass/button_rewards")
        val BUTTON_REWARDS_HOVER: class_2960 = BUTTON_REWARDS.method_48331("_hover")
        val BUTTON_INFO: class_2960 = class_2960.method_60655("cobblecraftadditions", "textures/gui/sprites/battlepass/button_info.png")
        val WIDTH = 176
        val HEIGHT = 144
    }

    override fun method_25426() {
        super.method_25426()

        // Centres the panel, so a 480-wide screen gives x = (480 - 176) / 2 = 152. Every widget
        // below is placed relative to this origin, so it must be set first.
        x = (this.field_22789 - WIDTH) / 2
        y = (this.field_22790 - HEIGHT) / 2

        // The right column holds the daily button at y+26 and the rewards button below at y+83. A
        // click only sends a payload whose number tells the server which button was pressed.
        method_37063(class_344(x + 85, y + 26, 85, 55, class_8666(BUTTON_DAILY, BUTTON_DAILY_HOVER)
        ) {
            ClientPlayNetworking.send(BattlepassPortalGuiResponsePayload(0))
        })

        method_37063(class_344(x + 85, y + 83, 86, 55, class_8666(BUTTON_REWARDS, BUTTON_REWARDS_HOVER)
        ) {
            ClientPlayNetworking.send(BattlepassPortalGuiResponsePayload(1))
        })

        // Info panel showing season statistics on hover
        method_37060(object : class_339(x + 6, y + 83, 76, 55, class_2561.method_43473()) {

            // Built once when the widget is created, so the end-time text and statistics keep
            // their values from initialisation instead of updating each frame.
            val tooltip: List<class_2561> = run {
                listOf(
                        class_2561.method_43470("Battle Pass sezon $season").yellow(),
                        class_2561.method_43473(),
                        class_2561.method_43470("Koniec: ${getRelativeDate(endDate)}"),
                        class_2561.method_43473(),
                        class_2561.method_43470("Statystyki:").yellow(),
                        class_2561.method_43470(" • ").method_10852("Premium: ".gold()).method_10852(passType.displayName),
                        class_2561.method_43470(" • ").method_10852("Poziom ".lightPurple()).method_10852("$level".aqua()),
                        class_2561.method_43470(" • ").method_10852("$currentXp/$requiredXp XP".green())
                )
            }

            // Draws the info texture at the widget's own 76 by 55 size. While the mouse is over
            // it, the tooltip lines are drawn at the cursor with the screen's font.
            override fun method_48579(guiGraphics: class_332, mouseX: Int, mouseY: Int, delta: Float) {
                guiGraphics.method_25290(
                        BUTTON_INFO,
                        this.method_46426(),
                        this.method_46427(),
                        0f,
                        0f,
                        this.field_22758,
                        this.field_22759,
                        this.field_22758,
                        this.field_22759
                )

                if (this.field_22762) guiGraphics.method_51434(
                        this@PortalScreen.field_22793,
                        tooltip,
                        mouseX,
                        mouseY
                )
            }

            // Narration output is left empty, so this panel adds nothing to narration.
            override fun method_47399(narrationElementOutput: class_6382) {}
        })
    }

    override fun method_25394(guiGraphics: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        // super draws the background and added widgets first, so the title lands on top of the
        // tier panel.
        super.method_25394(guiGraphics, mouseX, mouseY, delta)

        // Title
        guiGraphics.method_51448().method_22903()
        // The translations and scale compose, so text drawn at (0,0) ends at (x+20, y+66) at
        // three-quarter size, inside the tier panel spanning y+26 to y+81. Push and pop keep this
        // transform out of later drawing.
        guiGraphics.method_51448().method_46416(x.toFloat(), y.toFloat(), 0f)
        guiGraphics.method_51448().method_46416(20f, 66f, 0f)
        guiGraphics.method_51448().method_22905(.75f, .75f, 1f)
        // Only the plain string of displayName is used, so any styling on that component is
        // dropped.
        drawText(class_310.method_1551().field_1772, passType.displayName.string, 0, 0, guiGraphics.method_51448(), guiGraphics.method_51450())
        guiGraphics.method_51448().method_22909()
    }

    override fun method_25420(
        guiGraphics: class_332,
        mouseX: Int,
        mouseY: Int,
        partialTicks: Float
    ) {
        super.method_25420(guiGraphics, mouseX, mouseY, partialTicks)
        guiGraphics.method_25290(
                BACKGROUND_TEXTURE,
                x,
                y,
                0f,
                0f,
                WIDTH,
                HEIGHT,
                WIDTH,
                HEIGHT
        )
        // The tier panel at (x+6, y+26) shares its 76 by 55 size and column with the info panel
        // below it.
        guiGraphics.method_25290(
                BUTTON_TIER,
                x + 6,
                y + 26,
                0f,
                0f,
                76,
                55,
                76,
                55
        )
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        return super.method_25402(mouseX, mouseY, button)
    }

    /**
     * Draws a raw string with a shadow through the pose's current matrix into the given buffer
     * source, so callers position and scale it through the pose.
     */
    fun drawText(font: class_327, component: String, x: Int, y: Int, pose: class_4587, bufSource: class_4597.class_4598) {
        font.method_27521(component, x.toFloat(), y.toFloat(), -1, true, pose.method_23760().method_23761(), bufSource, class_327.class_6415.field_33993, 0, 15728880)
    }

    /**
     * ChronoUnit.between truncates toward zero. So 50 hours ahead gives "za 2 dni", 5 hours gives
     * "za 5 godzin" and 30 minutes gives "za chwilę". Anything under a minute away or already past
     * gives "dzisiaj".
     */
    fun getRelativeDate(timestamp: Long): String {
        val now = Instant.now()
        val targetDate = Instant.ofEpochMilli(timestamp)
        val days = ChronoUnit.DAYS.between(now, targetDate)
        val hours = ChronoUnit.HOURS.between(now, targetDate)

        // The hours branch is reached only when days is 0, so hours there is 1 to 23.
        return if (days > 0) {
            "za $days ${getPolishDayForm(days)}"
        } else if (hours > 0) {
            "za $hours ${getPolishHourForm(hours)}"
        } else if (hours == 0L && ChronoUnit.MINUTES.between(now, targetDate) > 0) {
            "za chwilę"
        } else {
            "dzisiaj"
        }
    }

    /**
     * Returns the singular only for exactly 1; every other count gets "dni".
     */
    fun getPolishDayForm(days: Long): String {
        return when (days) {
            1L -> "dzień"
            else -> "dni"
        }
    }

    /**
     * Checks the last digit and last two digits, so 3 and 22 give "godziny", while 5, 12, 13 and
     * 21 give "godzin".
     */
    fun getPolishHourForm(hours: Long): String {
        val lastDigit = hours % 10
        val lastTwoDigits = hours % 100
        return when {
            hours == 1L -> "godzinę"
            lastDigit in 2..4 && (lastTwoDigits !in 12..14) -> "godziny"
            else -> "godzin"
        }
    }

}
