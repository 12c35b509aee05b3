/*
 * Shows the given moves as a list of selectable slots over a fixed 120 by 135 background image.
 * Setup builds a centred SelectionList, adds one MoveSelectionSlot per move with the entity's
 * Pokémon data, and registers the list as a child widget. The background pass then draws the image
 * around the list.
 */
package pl.dordatia.cobblecraftadditions.client.gui

import com.cobblemon.mod.common.api.moves.MoveTemplate
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_437

import org.jetbrains.annotations.Nullable

import pl.dordatia.cobblecraftadditions.client.gui.component.MoveSelectionSlot
import pl.dordatia.cobblecraftadditions.client.gui.component.SelectionList

class MoveSelectionScreen(val moves: List<MoveTemplate>, val pokemon: PokemonEntity) : class_437(class_2561.method_43471("cobblecraftadditions.gui.move_selection_screen.title")) {

    companion object {
        val BACKGROUND_IMG: class_2960 = class_2960.method_60655(
            "cobblecraftadditions",
            "textures/gui/selection_base.png",
        )
        const val WIDTH = 120
        const val HEIGHT = 135

    }

    override fun method_25426() {
        super.method_25426()
        // The list is treated as 108 by 112 and centred, so on a 400 by 300 screen it starts at x
        // 146, y 94.
        val listX = (field_22789 - 108) / 2
        val listY = (field_22790 - 112) / 2
        val selectionList = SelectionList<MoveSelectionSlot>(listX, listY, class_2561.method_43471("cobblecraftadditions.gui.move_selection_screen.title"))
        moves.forEach { move ->
            selectionList.method_25321(MoveSelectionSlot(selectionList, move, 0, this.pokemon.pokemon))
        }
        method_37063(selectionList)
    }

    override fun method_25420(@Nullable guiGraphics: class_332?, mouseX: Int, mouseY: Int, delta: Float) {
        // Without a graphics context nothing is drawn.
        if (guiGraphics == null) return
        val originX = (field_22789 - WIDTH) / 2
        // The image is centred and then raised 5 px. At 400 by 300 it starts at x 140, y 77, which
        // puts the list 6 px in from its left edge and 17 px down from its top.
        val originY = (field_22790 - HEIGHT) / 2 - 5

        guiGraphics.method_25290(
            BACKGROUND_IMG,
            originX,
            originY,
            0f,
            0f,
            WIDTH,
            HEIGHT,
            WIDTH,
            HEIGHT
        )
    }

    /**
     * Returning false keeps this screen from pausing the game.
     */
    override fun method_25421(): Boolean {
        return false
    }
}
