package pl.dordatia.cobblecraftadditions.client.gui

import com.cobblemon.mod.common.api.moves.MoveTemplate
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_437

import pl.dordatia.cobblecraftadditions.client.gui.component.MoveSelectionSlot
import pl.dordatia.cobblecraftadditions.client.gui.component.SelectionList

/**
 * Lists one slot per move for this Pokémon.
 */
class MoveSelectionScreen(val moves: List<MoveTemplate>, val pokemon: PokemonEntity) : class_437(class_2561.method_43471("cobblecraftadditions.gui.move_selection_screen.title")) {
    companion object {
        val BACKGROUND_IMG = class_2960.method_60655("cobblecraftadditions", "textures/gui/selection_base.png")
        const val WIDTH = 120
        const val HEIGHT = 135
    }

    override fun method_25426() {
        super.method_25426()

        // The 108×112 list is centred on its own. On a 320-wide screen, (320 - 108) / 2 = 106.
        val x = (field_22789 - 108) / 2
        val y = (field_22790 - 112) / 2

        val selectionList = SelectionList(x, y, class_2561.method_43471("cobblecraftadditions.gui.move_selection_screen.title"))
        moves.forEach {
            selectionList.method_25321(MoveSelectionSlot(selectionList, it, 0, pokemon.pokemon))
        }
        method_37063(selectionList)
    }
    override fun method_25420(gfx: class_332?, mouseX: Int, mouseY: Int, v: Float) {
        if (gfx == null) return

        // Centred, then raised 5 pixels. On 320×240, x = 100 and y = (240 - 135) / 2 - 5 = 47.
        val x = (field_22789 - WIDTH) / 2
        val y = (field_22790 - HEIGHT) / 2 - 5

        gfx.method_25290(BACKGROUND_IMG, x, y, 0.0f, 0.0f, WIDTH, HEIGHT, WIDTH, HEIGHT)
    }

    /**
     * False keeps the game running while the screen is open.
     */
    override fun method_25421(): Boolean {
        return false
    }
}
