/*
 * Describes and draws a tooltip block for one battlepass reward item: a first line with the stack
 * icon, count and name (name only for the repeatable quest item), an optional random-reward line,
 * a status row and an optional premium line. method_32661 and method_32664 size the block, and
 * method_32666 calls method_32664 again to centre each row, moving the pose down by a fixed step
 * after each section.
 */
package pl.dordatia.cobblecraftadditions.client.gui.battlepass

import kotlin.math.max
import net.minecraft.class_124
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_5684
import org.joml.Matrix4f
import pl.dordatia.cobblecraftadditions.items.ModItems

class BattlepassItemClientTooltipComponent(
    val itemStack: class_1799,
    val currentQuest: Int,
    val currentXp: Int,
    val itemLevel: Int,
    val requiredXp: Int,
    val claimed: Boolean,
    val hasPremium: Boolean
) : class_5684 {
    /**
     * Label components are built and styled once per instance, then shared by the width
     * calculation and the drawing code so both measure the same text.
     */
    val premiumComponent = class_2561.method_43470("Nagroda premium").also {
        it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1065).method_10982(true))
    }
    val completedComponent = class_2561.method_43470("Ukończono").also {
        it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1060))
    }
    val lockedComponent = class_2561.method_43470("Zablokowane").also {
        it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1061))
    }
    val claimedComponent = class_2561.method_43470("Odebrano").also {
        it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1075))
    }
    val repeatableComponent = class_2561.method_43470("Losowa nagroda").also {
        it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1054))
    }

    /**
     * Height starts at 36 and rises to 48 when this item is the next level to reach (currentQuest
     * + 1 == itemLevel), then adds 16 each for the repeatable and premium lines; e.g. currentQuest
     * 4, itemLevel 5 and a premium non-repeatable item give 48 + 16 = 64.
     */
    override fun method_32661(): Int {
        var height = 36
        if (currentQuest + 1 == itemLevel) {
            height = max(height, 48)
        }
        if (itemStack.method_31574(ModItems.REPEATABLE_QUEST_ITEM)) height += 16
        // Compared with == true, so only a true value adds the premium line.
        if (itemStack.method_57824(ModItems.BATTLEPASS_PREMIUM_TYPE) == true) height += 16
        return height
    }

    /**
     * Width is the widest of the first line (20 extra for the icon, count prefix dropped for the
     * repeatable item), the premium and completed labels (each plus 2), and a floor of 104; e.g. a
     * first line measuring 60 gives 80, lifted to 104.
     */
    override fun method_32664(font: class_327): Int {
        var width: Int
        width = 20 + font.method_1727(if (itemStack.method_31574(ModItems.REPEATABLE_QUEST_ITEM)) itemStack.method_7964().string else "${itemStack.method_7947()}x ${itemStack.method_7964().string}")
        if (itemStack.method_57824(ModItems.BATTLEPASS_PREMIUM_TYPE) == true) width = max(font.method_27525(premiumComponent) + 2, width)
        if (currentQuest >= itemLevel) width = max(font.method_27525(completedComponent) + 2, width)
        width = max(width, 104)
        return width
    }

    override fun method_32665(font: class_327, x: Int, y: Int, matrix4f: Matrix4f, bufferSource: class_4597.class_4598) {
        // Nothing
    }

    /**
     * Each row is centred by a translate of (method_32664 width minus row width) / 2 inside a
     * push/pop pair, while the downward steps made after each pop accumulate so later sections
     * land below earlier ones.
     */
    override fun method_32666(font: class_327, x: Int, y: Int, guiGraphics: class_332) {
        guiGraphics.method_51448().method_22903()
        var string = "${itemStack.method_7947()}x ${itemStack.method_7964().string}"
        var firstLineWidth = 20 + font.method_1727(string)
        if (itemStack.method_31574(ModItems.REPEATABLE_QUEST_ITEM)) {
            string = itemStack.method_7964().string
            firstLineWidth = font.method_1727(string)
        }
        // With width 104 and a first line of 80 the shift is (104 - 80) / 2 = 12.
        guiGraphics.method_51448().method_46416(((method_32664(font) - firstLineWidth) / 2).toFloat(), 0f, 0f)

        if (itemStack.method_31574(ModItems.REPEATABLE_QUEST_ITEM).not()) {
            guiGraphics.method_51427(itemStack, x, y)
            // Places the text 20 right of the icon drawn at x, y and 4 lower.
            guiGraphics.method_51448().method_46416(20f, 4f, 0f)
        }
        drawText(font, string, x, y, guiGraphics.method_51448(), guiGraphics.method_51450())
        guiGraphics.method_51448().method_22909()

        // Applied after the pop, so this 20 step persists for every row below.
        guiGraphics.method_51448().method_46416(0f, 20f, 0f)

        if (itemStack.method_31574(ModItems.REPEATABLE_QUEST_ITEM)) {
            guiGraphics.method_51448().method_22903()
            val xPos = (method_32664(font) - font.method_27525(repeatableComponent)) / 2
            guiGraphics.method_51448().method_46416(xPos.toFloat(), 0f, 0f)
            drawText(font, repeatableComponent, x, y, guiGraphics.method_51448(), guiGraphics.method_51450())
            guiGraphics.method_51448().method_22909()

            guiGraphics.method_51448().method_46416(0f, 20f, 0f)
        }

        guiGraphics.method_51448().method_22903()
        // itemLevel equal to currentQuest + 1 shows the progress bar, itemLevel at or below
        // currentQuest shows completed or claimed, and anything higher shows locked; e.g. with
        // currentQuest 5, level 6 gets the bar, level 5 completed or claimed, level 7 locked.
        if (currentQuest + 1 == itemLevel) {
            val xPos = (method_32664(font) - 88) / 2
            guiGraphics.method_51448().method_22903()
            guiGraphics.method_51448().method_46416(xPos.toFloat(), 0f, 0f)

            // Fraction of the 88-wide bar to fill; 30 of 120 XP gives 0.25, so the fill ends at x
            // + 22.
            val progress = currentXp.toFloat() / requiredXp
            guiGraphics.method_25294(x, y, x + 88, y + 8, 0xFF757575.toInt())
            guiGraphics.method_25294(x, y, (x + progress * 88).toInt(), y + 8, 0xFF76FF03.toInt())
            guiGraphics.method_51448().method_22909()

            guiGraphics.method_51448().method_22903()
            val xpComp = class_2561.method_43470("$currentXp/$requiredXp XP").also {
                it.method_10862(it.method_10866().method_10978(false).method_10977(class_124.field_1068))
            }
            val statusxPos = (method_32664(font) - font.method_27525(xpComp)) / 2
            // The XP text sits 12 below the top of the 8-tall bar.
            guiGraphics.method_51448().method_46416(statusxPos.toFloat(), 12f, 0f)
            drawText(font, xpComp, x, y, guiGraphics.method_51448(), guiGraphics.method_51450())
            guiGraphics.method_51448().method_22909()
        } else if (currentQuest >= itemLevel) {
            if (claimed.not()) {
                val xPos = (method_32664(font) - font.method_27525(completedComponent)) / 2
                guiGraphics.method_51448().method_46416(xPos.toFloat(), 0f, 0f)
                drawText(font, completedComponent, x, y, guiGraphics.method_51448(), guiGraphics.method_51450())
            } else {
                val xPos = (method_32664(font) - font.method_27525(claimedComponent)) / 2
                guiGraphics.method_51448().method_46416(xPos.toFloat(), 0f, 0f)
                drawText(font, claimedComponent, x, y, guiGraphics.method_51448(), guiGraphics.method_51450())
            }
        } else {
            val xPos = (method_32664(font) - font.method_27525(lockedComponent)) / 2
            guiGraphics.method_51448().method_46416(xPos.toFloat(), 0f, 0f)
            drawText(font, lockedComponent, x, y, guiGraphics.method_51448(), guiGraphics.method_51450())
        }
        guiGraphics.method_51448().method_22909()
        // The progress row takes 24 (bar plus XP text), the other status rows 16.
        if (currentQuest + 1 == itemLevel) guiGraphics.method_51448().method_46416(0f, 24f, 0f)
        else guiGraphics.method_51448().method_46416(0f, 16f, 0f)

        guiGraphics.method_51448().method_22903()
        if (itemStack.method_57824(ModItems.BATTLEPASS_PREMIUM_TYPE) == true) {
            val xPos = (method_32664(font) - font.method_27525(premiumComponent)) / 2
            guiGraphics.method_51448().method_46416(xPos.toFloat(), 0f, 0f)
            drawText(font, premiumComponent, x, y, guiGraphics.method_51448(), guiGraphics.method_51450())
        }
        guiGraphics.method_51448().method_22909()
    }

    /**
     * Draws a component at x, y through the current pose matrix into the given buffer source with
     * a drop shadow; the String overload below passes the same arguments.
     */
    fun drawText(font: class_327, component: class_2561, x: Int, y: Int, pose: class_4587, bufSource: class_4597.class_4598) {
        font.method_30882(
            /* str = */ component,
            /* x = */ x.toFloat(),
            /* y = */ y.toFloat(),
            /* color = */ 0xFFFFFFFF.toInt(),
            /* dropShadow = */ true,
            /* matrix = */ pose.method_23760().method_23761(),
            /* bufferSource = */ bufSource,
            /* displayMode = */ class_327.class_6415.field_33993,
            /* backgroundColor = */ 0,
            /* packedLightCoords = */ 15728880
        )
    }

    fun drawText(font: class_327, text: String, x: Int, y: Int, pose: class_4587, bufSource: class_4597.class_4598) {
        font.method_27521(
            /* str = */ text,
            /* x = */ x.toFloat(),
            /* y = */ y.toFloat(),
            /* color = */ 0xFFFFFFFF.toInt(),
            /* dropShadow = */ true,
            /* matrix = */ pose.method_23760().method_23761(),
            /* bufferSource = */ bufSource,
            /* displayMode = */ class_327.class_6415.field_33993,
            /* backgroundColor = */ 0,
            /* packedLightCoords = */ 15728880
        )
    }
}
