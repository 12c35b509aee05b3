/*
 * Scrollable list built on Cobblemon's summary scroll list. It holds the slot entries and draws
 * each row by calling the entry's back layer and then its main render. The row textures and slot
 * height used by the slot classes live in its companion.
 */
package pl.dordatia.cobblecraftadditions.client.gui.component

import com.cobblemon.mod.common.client.gui.summary.widgets.common.SummaryScrollList
import com.cobblemon.mod.common.util.cobblemonResource
import net.minecraft.class_332
import net.minecraft.class_4280
import net.minecraft.class_5250

/** Displays a vertical list of entries. Any sort of data or state should be maintained by the host. */
class SelectionList<T : class_4280.class_4281<T>>(
    listX: Int,
    listY: Int,
    label: class_5250
) : SummaryScrollList<T>(listX, listY, label, 21) {

    companion object {
        const val SLOT_SPACING = 3
        /**
         * 15 px of row plus 3 px of spacing gives 18, which is the frame height in the two-frame
         * textures.
         */
        const val SLOT_HEIGHT = 15 + SLOT_SPACING
        val moveResource = cobblemonResource("textures/gui/summary/summary_move_condensed.png")
        val moveOverlayResource = cobblemonResource("textures/gui/summary/summary_move_overlay_condensed.png")
        val forgetMoveOverlayResource = cobblemonResource("textures/gui/summary/summary_move_condensed_empty.png")
        val forgetMoveIconResource = cobblemonResource("textures/gui/summary/summary_move_condensed_empty_icon.png")
    }

    /**
     * Made public so hosts can add entries; it only delegates to the parent class.
     */
    public override fun method_25321(entry: T): Int {
        return super.method_25321(entry)
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        return super.method_25402(mouseX, mouseY, button)
    }

    // Draws the entry's back layer first, then the entry itself
    override fun method_44397(
        context: class_332,
        mouseX: Int,
        mouseY: Int,
        partialTicks: Float,
        index: Int,
        rowLeft: Int,
        rowTop: Int,
        rowWidth: Int,
        rowHeight: Int
    ) {
        val entry = method_25326(index)
        // Both calls receive the same flag, which is true only when method_37019 returns this
        // entry.
        entry.method_49568(context, index, rowTop, rowLeft, rowWidth, rowHeight, mouseX, mouseY, method_37019() == entry, partialTicks)
        entry.method_25343(context, index, rowTop, rowLeft, rowWidth, rowHeight, mouseX, mouseY, method_37019() == entry, partialTicks)
    }
}
