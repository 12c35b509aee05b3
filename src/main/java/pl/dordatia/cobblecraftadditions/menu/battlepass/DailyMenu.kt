/*
 * Lays out a menu's slots: the 36 player inventory slots come first, then ten display slots backed
 * by a private ten-slot inventory, drawn as two rows of five. Shift-moving a stack sends it
 * between the 27 main slots and the 9 hotbar slots.
 */
package pl.dordatia.cobblecraftadditions.menu.battlepass

import net.minecraft.class_1263
import net.minecraft.class_1277
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1735
import net.minecraft.class_1799
import pl.dordatia.cobblecraftadditions.menu.ModMenus

class DailyMenu(
    id: Int,
    playerInv: class_1661,
    val data: DailyOpenData
) : class_1703(ModMenus.DAILY_MENU_TYPE, id) {

    private val dailyInventory: class_1263 = class_1277(10)

    init {
        // Menu slots 0-26 are the main inventory, and index col + row*9 + 9 skips the hotbar; for
        // example, row 1, col 2 gives index 20, drawn at x 44, y 178.
        for (row in 0..2) {
            for (col in 0..8) {
                method_7621(class_1735(playerInv, col + row * 9 + 9, 8 + col * 18, 160 + row * 18))
            }
        }

        // The hotbar fills menu slots 27-35, at y 218 below the main grid.
        for (col in 0..8) {
            method_7621(class_1735(playerInv, col, 8 + col * 18, 218))
        }

        for (i in 0..4) {
            addVirtualSlot(i, 44 + i * 18, 56)
        }

        // The second row restarts at x 44, so i 7 gives x 80, y 111.
        for (i in 5..9) {
            addVirtualSlot(i, 44 + (i - 5) * 18, 111)
        }
    }

    override fun method_7601(player: class_1657, index: Int): class_1799 {
        var stack: class_1799 = class_1799.field_8037
        val slot = field_7761[index]
        if (slot.method_7681()) {
            val slotStack = slot.method_7677()
            stack = slotStack.method_7972()
            // Stacks in menu slots below 27 go to the hotbar range 27-35; all others, including
            // display slots from 36, target the main range 0-26.
            if (index < 27) {
                if (!method_7616(slotStack, 27, 36, false)) return class_1799.field_8037
            } else {
                if (!method_7616(slotStack, 0, 27, false)) return class_1799.field_8037
            }
            if (slotStack.method_7960()) {
                slot.method_7673(class_1799.field_8037)
            } else {
                slot.method_7668()
            }
            // If the count is unchanged, nothing moved, so the method returns empty.
            if (slotStack.method_7947() == stack.method_7947()) return class_1799.field_8037
            slot.method_7667(player, slotStack)
        }
        return stack
    }

    override fun method_7597(player: class_1657): Boolean = true

    // Display-only slot: items can neither be placed nor taken
    private fun addVirtualSlot(index: Int, x: Int, y: Int) {
        method_7621(object : class_1735(dailyInventory, index, x, y) {
            override fun method_7680(stack: class_1799): Boolean = false
            override fun method_7674(p: class_1657): Boolean = false
            override fun method_32754(player: class_1657): Boolean = false
            override fun method_55059(): Boolean = true
        })
    }
}
