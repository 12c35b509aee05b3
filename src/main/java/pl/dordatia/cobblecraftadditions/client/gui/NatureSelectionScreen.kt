/*
 * Picks a nature using the same layout as the move screen. Setup centres a SelectionList and adds
 * one NatureSelectionSlot per nature. The background pass draws the shared selection texture
 * behind the list.
 */
package pl.dordatia.cobblecraftadditions.client.gui

import com.cobblemon.mod.common.pokemon.Nature

import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_437

import org.jetbrains.annotations.Nullable

import pl.dordatia.cobblecraftadditions.client.gui.component.NatureSelectionSlot
import pl.dordatia.cobblecraftadditions.client.gui.component.SelectionList

class NatureSelectionScreen(val natures: List<Nature>) : class_437(class_2561.method_43471("cobblecraftadditions.gui.nature_selection_screen.title")) {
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
        // Centres a 108 by 112 list area, for example at x 146, y 94 on a 400 by 300 screen.
        val listX = (field_22789 - 108) / 2
        val listY = (field_22790 - 112) / 2
        // The list must be created before the slots because each slot takes it as its owner.
        val selectionList = SelectionList<NatureSelectionSlot>(listX, listY, class_2561.method_43471("cobblecraftadditions.gui.nature_selection_screen.title"))
        natures.forEach { nature ->
            selectionList.method_25321(NatureSelectionSlot(selectionList, nature))
        }
        method_37063(selectionList)
    }

    override fun method_25420(@Nullable guiGraphics: class_332?, mouseX: Int, mouseY: Int, delta: Float) {
        // Without a graphics context nothing is drawn.
        if (guiGraphics == null) return
        val originX = (field_22789 - WIDTH) / 2
        // The background is shifted 5 px up from centre, so at 400 by 300 its top edge is at y 77.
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
