/*
 * Renders one selectable move row for a SelectionList and, when the row is clicked, sends the
 * chosen move to the server. The constructor's move decides how the row looks. A non-null move
 * draws a type-tinted background, an overlay, type and category icons, the name, power, accuracy
 * and effect icons, and PP with raised stages applied. A null move draws a "forget move" row
 * instead. The elemental type is resolved once, against the given Pokemon, when the slot is built.
 * Clicking a move row sends MoveSelectionGuiResponse and then closes the current screen, while a
 * click on the null row is left unhandled.
 */
package pl.dordatia.cobblecraftadditions.client.gui.component

import com.cobblemon.mod.common.api.gui.blitk
import com.cobblemon.mod.common.api.moves.MoveTemplate
import com.cobblemon.mod.common.api.text.text
import com.cobblemon.mod.common.api.types.ElementalTypes
import com.cobblemon.mod.common.client.gui.MoveCategoryIcon
import com.cobblemon.mod.common.client.gui.TypeIcon
import com.cobblemon.mod.common.client.gui.summary.widgets.screens.moves.MovesWidget
import com.cobblemon.mod.common.client.render.drawScaledText
import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.util.lang
import com.cobblemon.mod.common.util.math.toRGB
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_5250
import pl.dordatia.cobblecraftadditions.client.gui.component.SelectionList.Companion.SLOT_HEIGHT
import pl.dordatia.cobblecraftadditions.client.gui.component.SelectionList.Companion.forgetMoveIconResource
import pl.dordatia.cobblecraftadditions.client.gui.component.SelectionList.Companion.forgetMoveOverlayResource
import pl.dordatia.cobblecraftadditions.client.gui.component.SelectionList.Companion.moveOverlayResource
import pl.dordatia.cobblecraftadditions.client.gui.component.SelectionList.Companion.moveResource
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.MoveSelectionGuiResponse

/** One move row inside [SelectionList].  */
class MoveSelectionSlot(
    val pane: SelectionList<MoveSelectionSlot>,
    val move: MoveTemplate?,
    val ppRaisedStages: Int,
    pokemon: Pokemon
) : AbstractSelectionSlot<MoveSelectionSlot>() {

    /**
     * Falls back to NORMAL when move is null, so the forget row still has a type, and is computed
     * once per slot rather than on every frame.
     */
    val elementalType = move?.getEffectiveElementalType(pokemon) ?: ElementalTypes.NORMAL

    /**
     * Narration text is the move's display name, or the localized forget-move label when move is
     * null.
     */
    override fun method_37006(): class_5250 {
        return move?.displayName ?: lang("ui.moves.forget")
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
        val matrices = context.method_51448()

        if (move != null) {
            // The type's hue is split into RGB components that tint the background texture below.
            val color = elementalType.hue.toRGB()
            // The texture stacks two frames of SLOT_HEIGHT each, and hovering selects the second
            // frame through vOffset; with SLOT_HEIGHT 18 the texture is 36 tall and a hovered row
            // reads rows 18 to 35.
            blitk(
                matrixStack = matrices,
                texture = moveResource,
                x = rowLeft,
                y = rowTop,
                height = SLOT_HEIGHT,
                width = rowWidth,
                vOffset = if (isHovered) SLOT_HEIGHT else 0,
                textureHeight = SLOT_HEIGHT * 2,
                red = color.first,
                green = color.second,
                blue = color.third
            )
            // Drawn untinted after the background so that it sits on top of the tint.
            blitk(
                matrixStack = matrices,
                texture = moveOverlayResource,
                x = rowLeft,
                y = rowTop,
                height = SLOT_HEIGHT,
                width = rowWidth
            )
            // The type icon starts 9 px left of the row, and the category icon uses a fractional y
            // to line up with the name text.
            TypeIcon(rowLeft - 9, rowTop, elementalType).render(context)
            MoveCategoryIcon(rowLeft + 77, rowTop + 1.5, move.damageCategory).render(context)
            drawScaledText(
                context = context,
                text = move.displayName,
                x = rowLeft + 14,
                y = rowTop + 3.5,
                scale = 0.5F,
                shadow = true
            )

            // Draw icons
            blitk(
                matrixStack = matrices,
                texture = MovesWidget.movesPowerIconResource,
                x = (rowLeft + 10) / 0.5F,
                y = (rowTop + 11) / 0.5F,
                width = 10,
                height = 10,
                scale = 0.5F
            )
            // Coordinates are divided by the 0.5 scale so that the half-size icon ends up at
            // rowLeft + 30 on screen; for rowLeft 10, x is 80 before scaling.
            blitk(
                matrixStack = matrices,
                texture = MovesWidget.movesAccuracyIconResource,
                x = (rowLeft + 30) / 0.5F,
                y = (rowTop + 11) / 0.5F,
                width = 10,
                height = 10,
                scale = 0.5F
            )
            blitk(
                matrixStack = matrices,
                texture = MovesWidget.movesEffectIconResource,
                x = (rowLeft + 53.5) / 0.5F,
                y = (rowTop + 11) / 0.5F,
                width = 10,
                height = 10,
                scale = 0.5F
            )

            // Draw power and PP
            val movePower = if (move.power.toInt() > 0) text(move.power.toInt().toString()) else text("\u2014")
            // A power of zero or below is shown as an em dash instead of a number.
            drawScaledText(
                context = context,
                text = movePower,
                x = rowLeft + 16.5,
                y = rowTop + 12,
                scale = 0.5F,
                shadow = true
            )
            // Each raised stage adds a fifth of base PP, multiplied before the integer division.
            // For example, base 35 with 3 stages gives 35 + 105 / 5 = 56, and base 5 with 1 stage
            // gives 5 + 1 = 6.
            val pp = move.pp + ppRaisedStages * move.pp / 5
            drawScaledText(
                context = context,
                text = lang("ui.moves.pp", pp),
                x = rowLeft + 76,
                y = rowTop + 12,
                scale = 0.5F,
                shadow = true
            )
        } else {
            // The forget row uses a fixed width of 100 starting 9 px left of the row, with the
            // same two-frame hover layout.
            blitk(
                matrixStack = matrices,
                texture = forgetMoveOverlayResource,
                x = rowLeft - 9,
                y = rowTop,
                height = SLOT_HEIGHT,
                width = 100,
                vOffset = if (isHovered) SLOT_HEIGHT else 0,
                textureHeight = SLOT_HEIGHT * 2
            )
            // Centers the 7 px icon horizontally and offsets it by SLOT_HEIGHT / 2 - 4 = 5
            // vertically. Its 14 px texture holds a normal frame and a hovered frame.
            blitk(
                matrixStack = matrices,
                texture = forgetMoveIconResource,
                x = rowLeft + rowWidth / 2 - 7,
                y = rowTop + (SLOT_HEIGHT / 2 - 4),
                width = 7,
                height = 7,
                vOffset = if (isHovered) 7 else 0,
                textureHeight = 7 * 2
            )
        }
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // Only clicks inside this entry's bounds are handled, and anything else returns false.
        if (method_25405(mouseX, mouseY)) {
            // The forget row returns false, so the click is not consumed and nothing is sent.
            move ?: return false
            ClientPlayNetworking.send(MoveSelectionGuiResponse(move))
            // The screen is closed only after the response has been sent.
            class_310.method_1551().method_1507(null)
            return true
        }
        return false
    }

}
