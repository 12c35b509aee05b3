/*
 * Shows a scrollable, clickable list of Pokémon picked out by UUIDs from an incoming payload, and
 * sends the player's choice back over the network. method_25426 turns the UUIDs into Pokémon,
 * looking in the party store before the PC store for data.storeId, and works out every layout
 * field. The draw and input handlers read those fields, so method_25426 must run before them. All
 * scrolling paths (wheel, track click, thumb drag) clamp scrollOffset to 0..maxScroll, and both
 * drawing and row hit-testing shift rows by it. A click on a fully visible row sends that
 * Pokémon's UUID; the back button sends an empty Optional.
 */
package pl.dordatia.cobblecraftadditions.modules.reroll.client.gui

import com.cobblemon.mod.common.client.CobblemonClient
import com.cobblemon.mod.common.pokemon.Pokemon
import java.util.Locale
import java.util.Optional
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437
import pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.clientbound.OpenRerollSelectorScreenPayload
import pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.serverbound.RerollSelectorScreenClickPayload

class RerollSelectorScreen(val data: OpenRerollSelectorScreenPayload) :
    class_437(class_2561.method_43470("Wybierz Pokémona")) {

    companion object {
        /**
         * Pixel layout constants; the list shows at most MAX_VISIBLE_ROWS rows of ROW_H pixels
         * with ROW_GAP pixels between them.
         */
        private const val GUI_W = 310
        private const val ROW_H = 28
        private const val ROW_GAP = 2
        private const val HEADER_H = 38
        private const val FOOTER_H = 35
        private const val PADDING = 10
        private const val MAX_VISIBLE_ROWS = 8
        private const val SCROLLBAR_W = 6

        /**
         * b holds x, y, width, height; the left and top edges count as inside, the right and
         * bottom edges do not.
         */
        private fun isInBounds(mx: Int, my: Int, b: IntArray): Boolean =
            mx >= b[0] && mx < b[0] + b[2] && my >= b[1] && my < b[1] + b[3]

        /**
         * Uppercases only the first character, using the default locale; a null or empty string is
         * returned unchanged.
         */
        private fun capitalize(s: String?): String? =
            if (s.isNullOrEmpty()) s else s.substring(0, 1).uppercase(Locale.getDefault()) + s.substring(1)
    }

    private var guiLeft = 0
    private var guiTop = 0
    private var guiH = 0
    /**
     * Index of the entry drawn at the top of the list, kept within 0..maxScroll.
     */
    private var scrollOffset = 0
    private var maxScroll = 0
    private var draggingScrollbar = false
    /**
     * The drag start point and offset are kept so each drag step is computed from the start, not
     * added up step by step.
     */
    private var dragStartY = 0
    private var dragStartOffset = 0

    private var entries: List<Pokemon> = emptyList()
    private var backBounds = IntArray(4)

    private var listTop = 0
    private var listBottom = 0
    private var contentLeft = 0
    private var contentW = 0
    private var scrollbarX = 0
    private var scrollbarTrackH = 0
    private var thumbH = 0

    override fun method_25426() {
        val pc = CobblemonClient.storage.pcStores[data.storeId]
        val party = CobblemonClient.storage.partyStores[data.storeId]
        // UUIDs found in neither store are dropped, so entries can be shorter than data.entries
        // and row numbers follow the resolved list.
        entries = data.entries.mapNotNull { uuid -> party?.findByUUID(uuid) ?: pc?.findByUUID(uuid) }

        // An empty list still reserves one row; a count of 0 would make listH -2 and shrink the
        // panel.
        val totalCount = if (entries.isEmpty()) 1 else entries.size
        val visibleCount = min(totalCount, MAX_VISIBLE_ROWS)
        // With 11 entries: visibleCount 8, maxScroll 3, so offsets 0..3 are valid. The next line
        // clamps an offset left from an earlier layout pass.
        maxScroll = max(0, totalCount - MAX_VISIBLE_ROWS)
        scrollOffset = min(scrollOffset, maxScroll)

        // For 8 rows: 8*28 + 7*2 = 238, so guiH = 38 + 238 + 35 + 10 = 321.
        val listH = visibleCount * ROW_H + (visibleCount - 1) * ROW_GAP
        guiH = HEADER_H + listH + FOOTER_H + PADDING

        guiLeft = (field_22789 - GUI_W) / 2
        guiTop = (field_22790 - guiH) / 2
        listTop = guiTop + HEADER_H
        listBottom = listTop + listH
        contentLeft = guiLeft + PADDING
        // The scrollbar and a 2-pixel gap are only subtracted when scrolling is possible, e.g. 310
        // - 20 - 8 = 282.
        contentW = GUI_W - PADDING * 2 - (if (maxScroll > 0) SCROLLBAR_W + 2 else 0)
        scrollbarX = guiLeft + GUI_W - SCROLLBAR_W - 3
        scrollbarTrackH = listBottom - listTop
        // The thumb is a fixed 30 pixels tall, whatever the number of entries.
        thumbH = if (maxScroll > 0) 30 else 0

        val backW = 80
        // The 80x22 back button is centred horizontally and sits 30 pixels above the panel's
        // bottom edge, inside the footer.
        backBounds = intArrayOf(guiLeft + (GUI_W - backW) / 2, guiTop + guiH - 30, backW, 22)
    }

    override fun method_25394(ctx: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        ctx.method_25294(0, 0, field_22789, field_22790, 0x88000000.toInt())

        ctx.method_25294(guiLeft, guiTop, guiLeft + GUI_W, guiTop + guiH, 0xEE181430.toInt())
        drawBorder(ctx, guiLeft, guiTop, GUI_W, guiH, 0xFFCC44CC.toInt())
        drawBorder(ctx, guiLeft + 1, guiTop + 1, GUI_W - 2, guiH - 2, 0x55882288.toInt())

        val title = class_2561.method_43470("♦ Wybierz do Slotu ${data.slot + 1} ♦")
        val tw = field_22793.method_27525(title)
        ctx.method_51439(field_22793, title, guiLeft + (GUI_W - tw) / 2, guiTop + 8, 0xCC88FF, true)

        val sub = class_2561.method_43470("${entries.size} legendarnych do wyboru")
        val sw = field_22793.method_27525(sub)
        ctx.method_51439(field_22793, sub, guiLeft + (GUI_W - sw) / 2, guiTop + 22, 0x666677, false)

        ctx.method_44379(contentLeft, listTop, contentLeft + contentW, listBottom)
        entries.forEachIndexed { i, pokemon ->
            val rowY = listTop + (i - scrollOffset) * (ROW_H + ROW_GAP)
            // Because offsets are whole rows, this skips rows above or below the window. With
            // offset 3, entry 2 has rowY = listTop - 30, and entry 11 has rowY = listTop + 240,
            // past listBottom at listTop + 238.
            if (rowY + ROW_H < listTop || rowY > listBottom) return@forEachIndexed
            // The number shown is the 1-based index in entries, not the position on screen.
            drawRow(ctx, i + 1, pokemon, contentLeft, rowY, contentW, ROW_H, mouseX, mouseY)
        }
        ctx.method_44380()

        if (maxScroll > 0) {
            ctx.method_25294(scrollbarX, listTop, scrollbarX + SCROLLBAR_W, listBottom, 0x33FFFFFF)
            // Maps the offset linearly onto the free track. With track 238 and thumb 30 the range
            // is 208, so offset 3 of 3 puts the thumb's bottom exactly at listBottom.
            val thumbY = listTop + (scrollbarTrackH - thumbH) * scrollOffset / maxScroll
            val hoverThumb = mouseX in scrollbarX until scrollbarX + SCROLLBAR_W && mouseY in thumbY until thumbY + thumbH
            val thumbColor = when {
                draggingScrollbar -> 0xFFEE99FF.toInt()
                hoverThumb -> 0xDDCC88FF.toInt()
                else -> 0xAACC88FF.toInt()
            }
            ctx.method_25294(scrollbarX, thumbY, scrollbarX + SCROLLBAR_W, thumbY + thumbH, thumbColor)
        }

        val backHover = isInBounds(mouseX, mouseY, backBounds)
        ctx.method_25294(backBounds[0], backBounds[1], backBounds[0] + backBounds[2], backBounds[1] + backBounds[3],
            if (backHover) 0xFF4A1A2A.toInt() else 0xFF381420.toInt())
        drawBorder(ctx, backBounds[0], backBounds[1], backBounds[2], backBounds[3],
            if (backHover) 0xFFFF5577.toInt() else 0xFFAA3355.toInt())
        val backText = class_2561.method_43470("← Wróć")
        val bw = field_22793.method_27525(backText)
        ctx.method_51439(field_22793, backText, backBounds[0] + (backBounds[2] - bw) / 2, backBounds[1] + 7, 0xFF5577, true)
    }

    private fun drawRow(ctx: class_332, rowNumber: Int, entry: Pokemon, x: Int, y: Int, w: Int, h: Int, mouseX: Int, mouseY: Int) {
        // Hover also requires the cursor to be inside the list area, so a row's highlight only
        // responds there.
        val hover = mouseX in x until (x + w) && mouseY in y until (y + h) && mouseY in listTop until listBottom
        val bgColor = if (hover) 0xCC1E4A30.toInt() else 0xCC163022.toInt()
        val borderColor = if (hover) 0xFF5EFF8E.toInt() else 0xFF3A7A4A.toInt()
        ctx.method_25294(x, y, x + w, y + h, bgColor)
        drawBorder(ctx, x, y, w, h, borderColor)

        val species = entry.species.name
        val displayName = capitalize(species)
        // Centres a 9-pixel line in the row: (28 - 9) / 2 = 9.
        val textY = y + (h - 9) / 2

        val number = rowNumber.toString()
        val iconX = x + 6
        val iconY = y + (h - 16) / 2
        val iconBg = 0x552ECC71.toInt()
        val iconBorder = 0xFF2ECC71.toInt()
        val iconTextColor = 0x5EFF8E
        ctx.method_25294(iconX, iconY, iconX + 16, iconY + 16, iconBg)
        drawBorder(ctx, iconX, iconY, 16, 16, iconBorder)
        val numberText = class_2561.method_43470("§l$number")
        val lw = field_22793.method_27525(numberText)
        ctx.method_51439(field_22793, numberText, iconX + (16 - lw) / 2, iconY + 4, iconTextColor, true)

        val nameX = iconX + 22
        val nameColor = 0xFFDD55
        ctx.method_51439(field_22793, class_2561.method_43470(displayName), nameX, textY, nameColor, false)

        val lvl = class_2561.method_43470("Lv.${entry.level}")
        val lvlW = field_22793.method_27525(lvl)
        val lvlColor = 0x888888
        ctx.method_51439(field_22793, lvl, x + w - lvlW - 8, textY, lvlColor, false)

        val tag = class_2561.method_43470("★ Legendarny")
        val tagW = field_22793.method_27525(tag)
        val tagColor = 0x44AA66
        // The tag is placed 12 pixels left of the right-aligned level text, which itself sits 8
        // pixels in from the row's edge.
        ctx.method_51439(field_22793, tag, x + w - lvlW - tagW - 20, textY, tagColor, false)
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        if (button != 0) return super.method_25402(mouseX, mouseY, button)
        val mx = mouseX.toInt()
        val my = mouseY.toInt()

        // The whole scrollbar column over the list counts as the track, not only the thumb.
        if (maxScroll > 0 && mx in scrollbarX until (scrollbarX + SCROLLBAR_W) && my in listTop until listBottom) {
            val thumbY = listTop + (scrollbarTrackH - thumbH) * scrollOffset / maxScroll
            if (my in thumbY until (thumbY + thumbH)) {
                draggingScrollbar = true
                dragStartY = my
                dragStartOffset = scrollOffset
            } else {
                // Centres the thumb on the cursor. A click at listTop + 119 gives (119 - 15) / 208
                // = 0.5, and 0.5 * 3 = 1.5 rounds to 2. Clicks near the ends give ratios outside
                // 0..1, which the clamp corrects.
                val ratio = (my - listTop - thumbH / 2).toFloat() / (scrollbarTrackH - thumbH)
                scrollOffset = ratio.times(maxScroll).roundToInt().coerceIn(0, maxScroll)
            }
            return true
        }

        // The back button sends an empty selection
        if (isInBounds(mx, my, backBounds)) {
            ClientPlayNetworking.send(RerollSelectorScreenClickPayload(Optional.empty()))
            return true
        }

        if (mx in contentLeft until (contentLeft + contentW) && my in listTop until listBottom) {
            for (vi in entries.indices) {
                val rowY = listTop + (vi - scrollOffset) * (ROW_H + ROW_GAP)
                // Only rows lying wholly inside the list area take clicks.
                if (my in rowY until (rowY + ROW_H) && rowY >= listTop && rowY + ROW_H <= listBottom) {
                    val pokemonId = entries[vi].uuid
                    ClientPlayNetworking.send(RerollSelectorScreenClickPayload(Optional.of(pokemonId)))
                    return true
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button)
    }

    /**
     * Converts pixel movement into rows. With maxScroll 3 and range 208, a 104-pixel drag is 1.5,
     * which rounds to 2 and is added to the offset at drag start.
     */
    override fun method_25403(mouseX: Double, mouseY: Double, button: Int, deltaX: Double, deltaY: Double): Boolean {
        if (draggingScrollbar && button == 0 && maxScroll > 0) {
            val dy = mouseY.toInt() - dragStartY
            val trackRange = scrollbarTrackH - thumbH
            if (trackRange > 0) {
                val scrollPerPixel = maxScroll.toFloat() / trackRange
                scrollOffset = (dragStartOffset + Math.round(dy * scrollPerPixel)).coerceIn(0, maxScroll)
            }
            return true
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY)
    }

    override fun method_25406(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // A left-button release ends a drag and is consumed, so it does not reach the superclass.
        if (button == 0 && draggingScrollbar) {
            draggingScrollbar = false
            return true
        }
        return super.method_25406(mouseX, mouseY, button)
    }

    override fun method_25401(mouseX: Double, mouseY: Double, horizontalAmount: Double, verticalAmount: Double): Boolean {
        if (maxScroll > 0) {
            // verticalAmount is truncated to an Int, so a positive amount of 1 scrolls up one row,
            // and any amount below 1 in size does not scroll at all.
            scrollOffset = (scrollOffset - verticalAmount.toInt()).coerceIn(0, maxScroll)
            return true
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)
    }

    override fun method_25421(): Boolean = false

    /**
     * Draws a 1-pixel outline just inside the given rectangle as four strips, which overlap at the
     * corners.
     */
    private fun drawBorder(ctx: class_332, x: Int, y: Int, w: Int, h: Int, color: Int) {
        ctx.method_25294(x, y, x + w, y + 1, color)
        ctx.method_25294(x, y + h - 1, x + w, y + h, color)
        ctx.method_25294(x, y, x + 1, y + h, color)
        ctx.method_25294(x + w - 1, y, x + w, y + h, color)
    }
}
