/*
 * Shows the DailyMenu over a 176 by 242 background centred in the window, and replaces the tooltip
 * for slots 36 to 46 with a QuestItemTooltipComponent built from the matching task; method_25394
 * draws the parent first, so the tooltip ends up on top.
 */
package pl.dordatia.cobblecraftadditions.client.gui.battlepass

import java.util.Optional
import net.minecraft.class_1661
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_465
import pl.dordatia.cobblecraftadditions.battlepass.PlayerData
import pl.dordatia.cobblecraftadditions.menu.battlepass.DailyMenu

class DailyScreen(
    menu: DailyMenu,
    playerInv: class_1661,
    title: class_2561
) : class_465<DailyMenu>(menu, playerInv, title) {
    companion object {
        private val BACKGROUND = class_2960.method_60655("cobblecraftadditions", "textures/gui/battlepass/daily.png")

        private const val WIDTH = 176
        private const val HEIGHT = 242
    }

    init {
        this.field_2792 = WIDTH
        this.field_2779 = HEIGHT
        this.field_25270 = 150
    }


    override fun method_25394(guiGraphics: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick)
        this.method_2380(guiGraphics, mouseX, mouseY)
    }

    override fun method_2380(guiGraphics: class_332, mouseX: Int, mouseY: Int) {
        // The custom tooltip needs an empty stack from method_34255 and a hovered slot that holds
        // an item; otherwise the parent tooltip is drawn.
        if (field_2797.method_34255().method_7960() && this.field_2787 != null) {
            val currentSlot = this.field_2787
            if (currentSlot.method_7681()) {
                val index = currentSlot.field_7874
                // Slots 36..46 hold the daily task items
                if (index in 36..46) {
                    val font = this.field_22793
                    val tasks = field_2797.data.tasks
                    // The flag is true only for the ULTIMATE pass type.
                    guiGraphics.method_51437(
                        font,
                        listOf(),
                        Optional.of(
                            QuestItemTooltipComponent(tasks[index - 36],
                                field_2797.data.playerPassType == PlayerData.PassType.ULTIMATE
                            )
                        ),
                        mouseX, mouseY
                    )
                    // Returning keeps the parent tooltip from also being drawn.
                    return
                }
            }
        }

        super.method_2380(guiGraphics, mouseX, mouseY)
    }

    override fun method_2389(guiGraphics: class_332, partialTick: Float, mouseX: Int, mouseY: Int) {
        // A 480-wide window gives x = (480 - 176) / 2 = 152.
        val x = (field_22789 - WIDTH) / 2
        val y = (field_22790 - HEIGHT) / 2

        guiGraphics.method_25290(BACKGROUND, x, y, 0f, 0f, WIDTH, HEIGHT, WIDTH, HEIGHT)
    }
}
