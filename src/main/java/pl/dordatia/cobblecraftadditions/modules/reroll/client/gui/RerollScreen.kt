/*
 * Draws a centered panel with three selection cards, an X clear button and a reroll button, and
 * turns left clicks on them into numbered click payloads for the server. method_25426 computes
 * every hit rectangle from the screen size, and both drawing and click handling read those arrays,
 * so they stay zeroed until it has run. What each card shows comes from the payload passed in: its
 * per-slot UUIDs are looked up in the client's PC and party stores for the payload's storeId to
 * find species, level and the model to draw.
 */
package pl.dordatia.cobblecraftadditions.modules.reroll.client.gui

import com.cobblemon.mod.common.client.CobblemonClient
import com.cobblemon.mod.common.client.gui.drawProfilePokemon
import com.cobblemon.mod.common.client.render.models.blockbench.FloatingState
import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.util.math.fromEulerXYZDegrees
import java.util.Locale
import kotlin.jvm.optionals.getOrNull
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_437
import org.joml.Quaternionf
import org.joml.Vector3f
import pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.clientbound.OpenRerollScreenPayload
import pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.serverbound.RerollScreenClickPayload

/**
 * data is fixed for the life of this screen; its hasSelection and isReady answers decide every
 * card and button state drawn here.
 */
class RerollScreen(private val data: OpenRerollScreenPayload) :
    class_437(class_2561.method_43470("Reroll Legendarnych")) {

    companion object {
        private const val GUI_W = 260
        private const val GUI_H = 180
        private const val CARD_W = 60
        private const val CARD_H = 80
        private const val PLUS_W = 16
        private const val CARD_Y_OFFSET = 38
        private const val BUTTON_H = 22
        /**
         * Bounds arrays are laid out as x, y, width, height. The test includes the left and top
         * edges and excludes the right and bottom, so with x = 24 and width 22, columns 24 through
         * 45 hit.
         */
        private fun isInBounds(mx: Int, my: Int, b: IntArray) =
            mx >= b[0] && mx < b[0] + b[2] && my >= b[1] && my < b[1] + b[3]

        /**
         * Adds amount to each of the red, green and blue channels, clamping each at 255, and drops
         * any alpha byte, so callers must OR alpha back in. For example, 0x1A4A2C brightened by 20
         * gives 0x2E5E40.
         */
        private fun brighten(color: Int, amount: Int): Int {
            val r = minOf(255, ((color shr 16) and 0xFF) + amount)
            val g = minOf(255, ((color shr 8) and 0xFF) + amount)
            val b = minOf(255, (color and 0xFF) + amount)
            return (r shl 16) or (g shl 8) or b
        }

        /**
         * Upper-cases only the first character with the default locale and keeps the rest, so
         * bulbasaur becomes Bulbasaur; an empty string comes back unchanged.
         */
        private fun capitalize(s: String?): String {
            if (!s.isNullOrEmpty()) {
                return s.substring(0, 1).uppercase(Locale.getDefault()) + s.substring(1)
            }
            return s!!
        }
    }

    private var guiLeft = 0
    private var guiTop = 0

    /**
     * One x, y, width, height array per card slot, filled in by method_25426. Index i matches the
     * slot number i sent in the click payload.
     */
    private val cardBounds = Array(3) { IntArray(4) }
    /**
     * Center point (x, y) of each of the two plus signs drawn between neighbouring cards.
     */
    private val plusPos = Array(2) { IntArray(2) }
    private var rerollBounds = IntArray(4)
    private var clearBounds = IntArray(4)




    /**
     * With GUI_W 260 the card row is 3 * 60 + 2 * 16 = 212 wide, so cardsLeft is guiLeft + 24. The
     * cards then start at offsets 24, 100 and 176, each step being the card width plus PLUS_W.
     */
    override fun method_25426() {
        guiLeft = (field_22789 - GUI_W) / 2
        guiTop = (field_22790 - GUI_H) / 2

        val totalW = 3 * CARD_W + 2 * PLUS_W
        val cardsLeft = guiLeft + (GUI_W - totalW) / 2
        val cardsTop = guiTop + CARD_Y_OFFSET

        for (i in 0..2) {
            cardBounds[i] = intArrayOf(cardsLeft + i * (CARD_W + PLUS_W), cardsTop, CARD_W, CARD_H)
        }
        for (i in 0..1) {
            // Each plus sits 8 pixels right of the card it follows, halfway into the 16-pixel gap,
            // and level with the card's vertical middle.
            plusPos[i] = intArrayOf(cardBounds[i][0] + CARD_W + 8, cardsTop + CARD_H / 2)
        }


        // Buttons start 18 pixels below the cards, at 38 + 80 + 18 = 136 from guiTop. With a
        // height of 22 they end at 158, inside the 180-high panel.
        val buttonsY = cardsTop + CARD_H + 18

        // clear button
        val clearSize = BUTTON_H
        val rerollW = 120
        // The clear button is a 22 by 22 square aligned with the first card's left edge, at
        // guiLeft + 24. The reroll button is 120 wide and centered at guiLeft + 70, so the two
        // never overlap.
        clearBounds = intArrayOf(cardsLeft, buttonsY, clearSize, clearSize)

        val rerollButtonLeft = guiLeft + (GUI_W - rerollW) / 2
        rerollBounds = intArrayOf(rerollButtonLeft, buttonsY, rerollW, BUTTON_H)
    }

    /**
     * Drawing order matters: first the translucent full-screen shade, then the panel, then texts,
     * cards and buttons, so each later item paints over the earlier ones.
     */
    override fun method_25394(ctx: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        ctx.method_25294(0, 0, field_22789, field_22790, 0x88000000.toInt())

        drawPanel(ctx, guiLeft, guiTop, GUI_W, GUI_H)

        // Title
        val title = class_2561.method_43470("✦ Reroll Legendarnych ✦")
        val titleW = field_22793.method_27525(title)
        ctx.method_51439(field_22793, title, guiLeft + (GUI_W - titleW) / 2, guiTop + 8, 0xCC88FF, true)

        val sub = class_2561.method_43470("Wybierz 3 legendarne, otrzymaj 1 losowego!")
        val subW = field_22793.method_27525(sub)
        ctx.method_51439(field_22793, sub, guiLeft + (GUI_W - subW) / 2, guiTop + 22, 0x888899, false)

        for (i in 0..2) drawCard(ctx, i, mouseX, mouseY)

        for (i in 0..1) {
            val plus = class_2561.method_43470("+")
            val pw = field_22793.method_27525(plus)
            ctx.method_51439(field_22793, plus, plusPos[i][0] - pw / 2, plusPos[i][1] - 4, 0x777799, true)
        }

        val clearHover = isInBounds(mouseX, mouseY, clearBounds)
        val clearBg = if (clearHover) 0xFF4A1A1A.toInt() else 0xFF3A1414.toInt()
        ctx.method_25294(clearBounds[0], clearBounds[1], clearBounds[0] + clearBounds[2], clearBounds[1] + clearBounds[3], clearBg)
        drawBorder(ctx, clearBounds[0], clearBounds[1], clearBounds[2], clearBounds[3], if (clearHover) 0xFFFF6666.toInt() else 0xFF884444.toInt())
        val clearIcon = class_2561.method_43470("X")
        val ciw = field_22793.method_27525(clearIcon)
        // Centers the X inside the 22-pixel square using a fixed glyph height of 7, so the
        // vertical offset is (22 - 7) / 2 = 7.
        val clearTextX = clearBounds[0] + (clearBounds[2] - ciw + 1) / 2
        val clearTextY = clearBounds[1] + (clearBounds[3] - 7) / 2
        ctx.method_51439(field_22793, clearIcon, clearTextX, clearTextY, 0xCC3333, true)

        // This count feeds only the not-ready label, so two chosen slots show 2/3. Readiness
        // itself comes from data.isReady, not from this count.
        val filled = (0..2).count { data.hasSelection(it) }
        val (rerollLabel, rerollTextColor, rerollBgColor) = if (data.isReady())
            Triple("✦ REROLL! ✦", 0x2ECC71, 0x1A4A2C)
        else
            Triple("Nie gotowe ($filled/3)", 0x888888, 0x2A2A2A)
        drawButton(ctx, rerollBounds, rerollLabel, rerollTextColor, rerollBgColor, mouseX, mouseY)
    }

    private fun drawCard(ctx: class_332, index: Int, mouseX: Int, mouseY: Int) {
        val b = cardBounds[index]
        val hover = isInBounds(mouseX, mouseY, b)
        val filled = data.hasSelection(index)

        // The background shows only whether the slot is filled. The border gives hover priority
        // over filled, so a hovered filled card gets the bright green border.
        val bgColor = when {
            filled -> 0xCC183426.toInt()
            else -> 0xCC1A1A2E.toInt()
        }
        val borderColor = when {
            hover -> 0xFF5EFF8E.toInt()
            filled -> 0xFF2ECC71.toInt()
            else -> 0xFF444466.toInt()
        }
        ctx.method_25294(b[0], b[1], b[0] + b[2], b[1] + b[3], bgColor)
        drawBorder(ctx, b[0], b[1], b[2], b[3], borderColor)
        // A faint white overlay with alpha 0x15, inset one pixel so the border stays visible.
        if (hover) ctx.method_25294(b[0] + 1, b[1] + 1, b[0] + b[2] - 1, b[1] + b[3] - 1, 0x15FFFFFF)

        val cx = b[0] + b[2] / 2
        if (filled) {
            val species = getSpecies(index)
            val level = getLevel(index)
            val pokemon = getPokemon(index)

            // This matrix push is matched by the pop after the model, so the model translation
            // does not shift the name and level text drawn afterwards.
            ctx.method_51448().method_22903()

            // The region opened here is the card interior and is closed by method_44380 before the
            // pop. This bounds the model, which is placed 8 pixels above the card top, to the
            // card.
            ctx.method_44379(b[0] + 1, b[1] + 1, b[0] + b[2] - 1, b[1] + b[3] - 1) // używamy prostokątów
            if (pokemon != null) {
                val aspectState = FloatingState().also { it.currentAspects = pokemon.aspects }

                // The offset of 30 is half of CARD_W, so the model's origin sits at the card's
                // horizontal center.
                ctx.method_51448().method_22904(b[0].toDouble() + 30, b[1] - 8.toDouble(), 0.0)

                drawProfilePokemon(
                    pokemon.species.resourceIdentifier,
                    ctx.method_51448(),
                    Quaternionf().fromEulerXYZDegrees(Vector3f(13F, 35F, 0F)),
                    state = aspectState,
                    partialTicks = 0F,
                    scale = 30f
                )
            }
            ctx.method_44380()
            ctx.method_51448().method_22909()

            var displayName = capitalize(species)
            // Names wider than the card minus 4 pixels (56) are cut to their first 7 characters
            // plus an ellipsis. The width test measures pixels, while the cut counts characters.
            if (field_22793.method_1727(displayName) > b[2] - 4) {
                displayName = "${displayName.substring(0, minOf(displayName.length, 7))}…"
            }
            val nw = field_22793.method_27525(class_2561.method_43470(displayName))
            ctx.method_51439(field_22793, class_2561.method_43470(displayName), cx - nw / 2, b[1] + CARD_H - 22, 0x2ECC71, true)

            val lvl = class_2561.method_43470("Lv.$level")
            val lw2 = field_22793.method_27525(lvl)
            ctx.method_51439(field_22793, lvl, cx - lw2 / 2, b[1] + CARD_H - 12, 0x888888, false)
        } else {
            val q = class_2561.method_43470("?")
            val qw = field_22793.method_27525(q)
            // The question mark is translated to the card center and then scaled threefold.
            // Drawing it at -qw/2, -4 in scaled units centers it on a point 28 pixels below the
            // card top.
            ctx.method_51448().method_22903()
            ctx.method_51448().method_22904(cx.toDouble(), b[1] + 28.0, 0.0)
            ctx.method_51448().method_22905(3f, 3f, 1f)
            ctx.method_51439(field_22793, q, -qw / 2, -4, 0x555566, true)
            ctx.method_51448().method_22909()

            val label = class_2561.method_43470("Slot ${index + 1}")
            val lw = field_22793.method_27525(label)
            ctx.method_51439(field_22793, label, cx - lw / 2, b[1] + CARD_H - 22, 0x666677, false)

            val click = class_2561.method_43470("Wybierz")
            val cw = field_22793.method_27525(click)
            ctx.method_51439(field_22793, click, cx - cw / 2, b[1] + CARD_H - 12, 0x555566, false)
        }
    }

    private fun drawButton(
        ctx: class_332, b: IntArray, label: String,
        textColor: Int, bgColor: Int, mx: Int, my: Int
    ) {
        // Fill and border both force full alpha by OR-ing 0xFF000000, since brighten returns only
        // RGB. The hovered fill is 20 brighter than the base color, and the idle border is 60
        // brighter.
        val hover = isInBounds(mx, my, b)
        val bg = if (hover) brighten(bgColor, 20) else bgColor
        ctx.method_25294(b[0], b[1], b[0] + b[2], b[1] + b[3], 0xFF000000.toInt() or bg)
        val border = if (hover) 0xFFFFFFFF.toInt() else 0xFF000000.toInt() or brighten(bgColor, 60)
        drawBorder(ctx, b[0], b[1], b[2], b[3], border)
        val text = class_2561.method_43470(label)
        val tw = field_22793.method_27525(text)
        ctx.method_51439(field_22793, text, b[0] + (b[2] - tw) / 2, b[1] + (b[3] - 8) / 2, textColor, true)
    }

    /**
     * Draws two nested borders: an opaque outer one and a half-transparent one placed one pixel
     * inside it.
     */
    private fun drawPanel(ctx: class_332, x: Int, y: Int, w: Int, h: Int) {
        ctx.method_25294(x, y, x + w, y + h, 0xEE16162A.toInt())
        drawBorder(ctx, x, y, w, h, 0xFF7B2D8E.toInt())
        drawBorder(ctx, x + 1, y + 1, w - 2, h - 2, 0x554A1A5E)
    }

    /**
     * Draws four 1-pixel strips for the top, bottom, left and right edges, all inside the w by h
     * box, so the border does not enlarge the rectangle.
     */
    private fun drawBorder(ctx: class_332, x: Int, y: Int, w: Int, h: Int, color: Int) {
        ctx.method_25294(x, y, x + w, y + 1, color)
        ctx.method_25294(x, y + h - 1, x + w, y + h, color)
        ctx.method_25294(x, y, x + 1, y + h, color)
        ctx.method_25294(x + w - 1, y, x + w, y + h, color)
    }

    /**
     * Only the left button (0) is handled. Clicks send a code: 0 to 2 for a card, 3 for reroll and
     * 4 for clear. Cards are checked first and each match returns immediately, so one click sends
     * at most one payload.
     */
    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        if (button != 0) return super.method_25402(mouseX, mouseY, button)
        val mx = mouseX.toInt()
        val my = mouseY.toInt()

        for (i in 0..2) {
            if (isInBounds(mx, my, cardBounds[i])) {
                ClientPlayNetworking.send(RerollScreenClickPayload(i))
                return true
            }
        }

        // Reroll is sent only when data reports the selection as ready, and the screen is then
        // closed at once. A click on the button while not ready falls through to the clear check
        // and then to the default handler.
        if (isInBounds(mx, my, rerollBounds) && data.isReady()) {
            ClientPlayNetworking.send(RerollScreenClickPayload(3))
            class_310.method_1551().method_1507(null)
            return true
        }


        if (isInBounds(mx, my, clearBounds)) {
            ClientPlayNetworking.send(RerollScreenClickPayload(4))
            return true
        }

        return super.method_25402(mouseX, mouseY, button)
    }

    override fun method_25421() = false


    /**
     * A name is returned only when both the PC and party stores for data.storeId exist on the
     * client and the slot holds a UUID. The PC is searched before the party, and any miss gives an
     * empty string.
     */
    fun getSpecies(slot: Int): String {
        CobblemonClient.storage.pcStores[data.storeId]?.let { pc ->
            CobblemonClient.storage.partyStores[data.storeId]?.let { party ->
                data.pokemonsToReroll.getOrNull(slot)?.getOrNull()?.let { pokemonUUID ->
                    return (pc.findByUUID(pokemonUUID) ?: party.findByUUID(pokemonUUID) ?: return "").species.name
                }
            }
        }
        return ""
    }

    /**
     * Uses the same lookup as getSpecies but returns the Pokemon itself, or null; drawCard uses
     * the null result to skip drawing the model.
     */
    fun getPokemon(slot: Int): Pokemon? {
        CobblemonClient.storage.pcStores[data.storeId]?.let { pc ->
            CobblemonClient.storage.partyStores[data.storeId]?.let { party ->
                data.pokemonsToReroll.getOrNull(slot)?.getOrNull()?.let { pokemonUUID ->
                    return pc.findByUUID(pokemonUUID) ?: party.findByUUID(pokemonUUID)
                }
            }
        }
        return null
    }

    /**
     * Uses the same lookup again, returning 0 for a slot whose Pokemon cannot be found.
     */
    fun getLevel(slot: Int): Int {
        CobblemonClient.storage.pcStores[data.storeId]?.let { pc ->
            CobblemonClient.storage.partyStores[data.storeId]?.let { party ->
                data.pokemonsToReroll.getOrNull(slot)?.getOrNull()?.let { pokemonUUID ->
                    val pokemon = pc.findByUUID(pokemonUUID) ?: party.findByUUID(pokemonUUID) ?: return 0
                    return pokemon.level
                }
            }
        }
        return 0
    }
}
