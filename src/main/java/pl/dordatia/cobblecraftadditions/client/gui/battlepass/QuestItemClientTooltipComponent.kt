/*
 * Draws a daily task inside an item tooltip in one of three layouts. A locked notice appears when
 * the task needs premium the viewer lacks, and a completed label appears once progress reaches the
 * requirement. Any other case shows a progress bar with the XP reward. Height and width follow the
 * same premium check, and each drawing step centres its content against method_32664's width,
 * below the task name.
 */
package pl.dordatia.cobblecraftadditions.client.gui.battlepass

import com.cobblemon.mod.common.api.text.text

import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_5250
import net.minecraft.class_5684

import pl.dordatia.cobblecraftadditions.menu.battlepass.DailyTaskNet

class QuestItemClientTooltipComponent(val task: DailyTaskNet, val hasPremium: Boolean) : class_5684 {

    /**
     * Label shown once progress reaches requiredProgress, styled not italic, bold and in one fixed
     * colour.
     */
    val completedComponent = class_2561.method_43470("Ukończono")
        .also { it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1060).method_10982(true)) }
    /**
     * Three lines shown instead of progress when the task is premium and the viewer has no
     * premium. Their count also sets the tooltip height.
     */
    val premiumComponent: List<class_5250> = listOf(
        class_2561.method_43470("Zadanie Ultimate")
            .also { it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1065).method_10982(true)) },
        class_2561.method_43470("Kup BP Ultimate,")
            .also { it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1080)) },
        class_2561.method_43470("aby odblokować to zadanie!")
            .also { it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1080)) }
    )

    override fun method_32661(): Int {
        if (task.hasPremium && !hasPremium)
            // The locked layout is a 16-pixel name row plus 10 per notice line, giving 16 + 3 * 10
            // = 46. Every other layout reserves 40.
            return  16 + (premiumComponent.size * 10)
        return 40
    }

    override fun method_32664(font: class_327): Int {
        // Width is the largest of 96, the task name and, when locked, the widest notice line. A
        // 120-pixel name gives 120.
        val nameWidth = 96.coerceAtLeast(font.method_1727(task.getName()))
        val maxPremiumComponentWidth = if (task.hasPremium && !hasPremium) premiumComponent.maxOf { font.method_27525(it) } else 0
        return nameWidth.coerceAtLeast(maxPremiumComponentWidth)
    }

    override fun method_32666(font: class_327, x: Int, y: Int, guiGraphics: class_332) {
        guiGraphics.method_51448().method_22903()
        // Centring offset: with width 96 and a 70-pixel name, xPos = 48 - 35 = 13.
        val xPos = (method_32664(font) / 2) - (font.method_1727(task.getName()) / 2)
        guiGraphics.method_51448().method_46416(xPos.toFloat(), 0f, 0f)
        drawText(font, task.getName().text(), x, y, guiGraphics)

        guiGraphics.method_51448().method_22909()
        // This translation sits outside any push and pop, so everything drawn after it lies 16
        // pixels below the name row.
        guiGraphics.method_51448().method_46416(0f, 16f, 0f)
        if (task.hasPremium && !hasPremium) {
            premiumComponent.forEachIndexed { idx, component ->
                guiGraphics.method_51448().method_22903()
                val compXPos = (method_32664(font) / 2) - (font.method_27525(component) / 2)
                guiGraphics.method_51448().method_46416(compXPos.toFloat(), 0f, 0f)
                // Each notice line is centred on its own and placed 10 pixels below the previous
                // one.
                drawText(font, component, x, y + (10 * idx), guiGraphics)
                guiGraphics.method_51448().method_22909()
            }
        } else if (task.progress >= task.requiredProgress) {
            guiGraphics.method_51448().method_22903()
            // The completed label is centred and shifted 6 pixels lower within its row.
            val xPos = (method_32664(font) / 2) - (font.method_27525(completedComponent) / 2)
            guiGraphics.method_51448().method_46416(xPos.toFloat(), 6f, 0f)
            drawText(font, completedComponent, x, y, guiGraphics)
            guiGraphics.method_51448().method_22909()
        } else {
            // This branch runs only while progress is below requiredProgress, so for non-negative
            // progress the ratio stays under 1. For example, 3 of 10 fills (88 * 0.3).toInt() = 26
            // of the 88 pixels.
            val progress = task.progress.toFloat() / task.requiredProgress.toFloat()
            val comp = class_2561.method_43470("${task.progress}/${task.requiredProgress}")

            // Offsets the 88-pixel bar so its middle sits at the tooltip's centre.
            val xPos = method_32664(font)/2 - 44

            guiGraphics.method_51448().method_46416(xPos.toFloat(), 0f, 0f)
            guiGraphics.method_25294(x, y, x + 88, y + 8, -9079435) // background
            guiGraphics.method_25294(
                x,
                y,
                x + (88 * progress).toInt(),
                y + 8,
                -8978685
            ) // progressbar progress
            // progressbar text
            guiGraphics.method_51448().method_22903()
            // Centres the count label over the bar by subtracting half the label width from half
            // the bar width.
            guiGraphics.method_51448().method_46416((-(font.method_27525(comp) / 2) + 44).toFloat(), 0f, 0f)
            drawText(font, comp, x, y, guiGraphics)
            guiGraphics.method_51448().method_22909()


            // xp reward
            guiGraphics.method_51448().method_46416(0f, 12f, 0f)
            val reward = class_2561.method_43470("Nagroda: ${task.xpReward} XP")
                .also { it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1054)) }
            drawText(font, reward, x, y, guiGraphics)
        }
    }

    /**
     * Draws a styled component with a shadow through the current pose matrix and buffer source, so
     * the translations above decide where it appears.
     */
    private fun drawText(font: class_327, text: class_2561, x: Int, y: Int, guiGraphics: class_332) {
        font.method_30882(
            text,
            x.toFloat(),
            y.toFloat(),
            -1,
            true,
            guiGraphics.method_51448().method_23760().method_23761(),
            guiGraphics.method_51450(),
            class_327.class_6415.field_33993,
            0,
            15728880
        )
    }
}
