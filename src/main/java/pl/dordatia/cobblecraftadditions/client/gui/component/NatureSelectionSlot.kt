/*
 * Renders one selectable nature row for a SelectionList and, when clicked, sends that nature to
 * the server and closes the current screen. A companion table maps nature translation keys to the
 * pair of stat labels shown on the row. Each slot looks up its pair once, using the nature's
 * display name as the key. Rendering draws a Normal-tinted background and an overlay, the
 * translated nature name, and the raised and lowered stat labels in green and red. Natures missing
 * from the table show blank stat labels.
 */
package pl.dordatia.cobblecraftadditions.client.gui.component

import com.cobblemon.mod.common.api.gui.blitk
import com.cobblemon.mod.common.api.types.ElementalTypes
import com.cobblemon.mod.common.client.render.drawScaledText
import com.cobblemon.mod.common.pokemon.Nature
import com.cobblemon.mod.common.util.math.toRGB
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_4280
import net.minecraft.class_5250
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.NatureSelectionGuiResponse

/** One nature row inside [SelectionList].  */
class NatureSelectionSlot(
    val pane: SelectionList<NatureSelectionSlot>,
    val nature: Nature
) : class_4280.class_4281<NatureSelectionSlot>() {

    companion object {
        /**
         * Builds the translation key used both as the table key and for lookup, e.g. "adamant"
         * becomes "cobblemon.nature.adamant".
         */
        fun natureLang(name: String): String {
            return "cobblemon.nature.$name"
        }

        /**
         * Keyed by translation key with 20 entries, each holding the increased stat first and the
         * decreased stat second. Natures with no entry make the lookup below return null.
         */
        val stats = mapOf(
            natureLang("lonely") to Stat("Atk", "Def"),
            natureLang("adamant") to Stat("Atk", "Sp Atk"),
            natureLang("naughty") to Stat("Atk", "Sp Def"),
            natureLang("brave") to Stat("Atk", "Speed"),
            natureLang("bold") to Stat("Def", "Atk"),
            natureLang("impish") to Stat("Def", "Sp Atk"),
            natureLang("lax") to Stat("Def", "Sp Def"),
            natureLang("relaxed") to Stat("Def", "Speed"),
            natureLang("modest") to Stat("Sp Atk", "Atk"),
            natureLang("mild") to Stat("Sp Atk", "Def"),
            natureLang("rash") to Stat("Sp Atk", "Sp Def"),
            natureLang("quiet") to Stat("Sp Atk", "Speed"),
            natureLang("calm") to Stat("Sp Def", "Atk"),
            natureLang("gentle") to Stat("Sp Def", "Def"),
            natureLang("careful") to Stat("Sp Def", "Sp Atk"),
            natureLang("sassy") to Stat("Sp Def", "Speed"),
            natureLang("timid") to Stat("Speed", "Atk"),
            natureLang("hasty") to Stat("Speed", "Def"),
            natureLang("jolly") to Stat("Speed", "Sp Atk"),
            natureLang("naive") to Stat("Speed", "Sp Def"),
        )

        /**
         * Loaded from this mod's own namespace, separate from the same-named overlay that
         * SelectionList loads from the Cobblemon namespace.
         */
        val moveOverlayResource: class_2960 = class_2960.method_60655(
            "cobblecraftadditions",
            "textures/gui/summary_move_overlay_condensed.png"
        )
    }

    /**
     * Only matches when displayName equals one of the table's keys exactly; otherwise it is null
     * and the stat labels render empty.
     */
    val stat: Stat? = stats[nature.displayName]

    /**
     * Treats the display name as a translation key, so the row shows its localized name.
     */
    override fun method_37006(): class_5250 {
        return class_2561.method_43471(nature.displayName)
    }

    override fun method_25343(
        context: class_332,
        index: Int,
        rowTop: Int,
        rowLeft: Int,
        rowWidth: Int,
        rowHeight: Int,
        mouseX: Int,
        mouseY: Int,
        isHovered: Boolean,
        partialTicks: Float
    ) {
        // Assumed text height, used only to center the name vertically.
        val fontHeight = 5F
        val matrices = context.method_51448()

        val color = ElementalTypes.NORMAL.hue.toRGB()
        // The whole row is drawn 6 px left of rowLeft, and hovering picks the second frame of the
        // two-frame texture.
        blitk(
            matrixStack = matrices,
            texture = SelectionList.moveResource,
            x = rowLeft - 6,
            y = rowTop,
            height = SelectionList.SLOT_HEIGHT,
            width = rowWidth,
            vOffset = if (isHovered) SelectionList.SLOT_HEIGHT else 0,
            textureHeight = SelectionList.SLOT_HEIGHT * 2,
            red = color.first,
            green = color.second,
            blue = color.third
        )
        blitk(
            matrixStack = matrices,
            texture = moveOverlayResource,
            x = rowLeft - 6,
            y = rowTop,
            height = SelectionList.SLOT_HEIGHT,
            width = rowWidth
        )

        val narration = method_37006()
        // Vertically centered: with SLOT_HEIGHT 18, y = rowTop + 9 - 2.5 = rowTop + 6.5.
        drawScaledText(
            context = context,
            text = narration,
            x = rowLeft - 6 + 4,
            y = rowTop + SelectionList.SLOT_HEIGHT / 2 - fontHeight / 2,
            scale = 0.75F,
            shadow = true
        )

        // Empty strings keep the draw calls below valid when the nature has no table entry.
        val increasedStatText = stat?.increased ?: ""
        val decreasedStatText = stat?.decreased ?: ""
        // The raised stat is drawn in green on the upper line, at rowTop + 3.
        val increasedText = class_2561.method_43470(increasedStatText).method_27692(class_124.field_1060)
        drawScaledText(
            context = context,
            text = increasedText,
            x = rowLeft + 30,
            y = rowTop + 3,
            scale = 0.5F,
            shadow = true
        )
        // The lowered stat is drawn in red on the lower line, at rowTop + 11.
        val decreasedText = class_2561.method_43470(decreasedStatText).method_27692(class_124.field_1061)
        drawScaledText(
            context = context,
            text = decreasedText,
            x = rowLeft + 30,
            y = rowTop + 11,
            scale = 0.5F,
            shadow = true
        )
    }

    /**
     * Unlike move rows, every nature row sends its response when clicked inside its bounds.
     */
    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        if (method_25405(mouseX, mouseY)) {
            ClientPlayNetworking.send(NatureSelectionGuiResponse(nature))
            class_310.method_1551().method_1507(null)
            return true
        }
        return false
    }

    /**
     * Labels are raw display strings that are drawn without translation.
     */
    data class Stat(
        val increased: String,
        val decreased: String
    )
}
