/*
 * Builds a rewards screen menu with 27 main-inventory slots, 9 hotbar slots and 9 reward slots, in
 * that order. Six integers (quest, XP, pass type, required XP, page count and current page) live
 * in data, and the getters read them by fixed index.
 */
package pl.dordatia.cobblecraftadditions.menu.battlepass

import net.minecraft.class_1263
import net.minecraft.class_1277
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_3913
import net.minecraft.class_3919
import pl.dordatia.cobblecraftadditions.battlepass.PlayerData
import pl.dordatia.cobblecraftadditions.menu.ModMenus

class RewardsMenu(
    val id: Int,
    playerInv: class_1661,
    private val data: class_3913
    ) : class_1703(ModMenus.REWARDS_MENU_TYPE, id) {

    /**
     * Starts with a fresh six-entry holder, all zero. Index 2 at zero makes getPassType return the
     * first PassType entry.
     */
    constructor(id: Int, playerInv: class_1661) : this(id, playerInv, class_3919(6)) // 6 pól: currentQuest, currentXp, passTypeOrdinal, requiredXp, totalPages, currentPage

    /**
     * Has nine stacks, one for each reward slot at menu indexes 36 to 44.
     */
    private val rewardInventory: class_1263

    init {
        // Passes data to the base class before any slots are added.
        method_17360(data)
        rewardInventory = class_1277(9)

        // Ekwipunek gracza
        for (row in 0..2) {
            for (col in 0..8) {
                // Menu slots 0–26 map to inventory indexes 9–35. For example, row 1, column 2
                // gives index 20 at x=44, y=179.
                val index = col + row * 9 + 9
                val x = 8 + col * 18
                val y = 161 + row * 18
                method_7621(class_1735(playerInv, index, x, y))
            }
        }

        // Hotbar
        for (col in 0..8) {
            val x = 8 + col * 18
            // Evaluates to 219, leaving a 4-pixel gap below the last inventory row.
            val y = 161 + 3 * 18 + 4
            method_7621(class_1735(playerInv, col, x, y))
        }

        // Sloty na nagrody (9 slotów)
        for (i in 0..8) {
            // The three overrides that take a stack or player return false, and the one with no
            // arguments returns true.
            method_7621(object : class_1735(rewardInventory, i, 8 + i * 18, 74) {
                override fun method_7680(stack: class_1799): Boolean = false

                override fun method_7674(p: class_1657): Boolean = false

                override fun method_32754(player: class_1657): Boolean = false

                override fun method_55059(): Boolean = true
            })
        }
    }

    /**
     * Returns an empty stack when nothing moved or the count stayed the same. Otherwise it returns
     * a copy of the stack from before the move.
     */
    override fun method_7601(player: class_1657, index: Int): class_1799 {
        var stack = class_1799.field_8037
        val slot = field_7761[index]

        if (slot.method_7681()) {
            val slotStack = slot.method_7677()
            stack = slotStack.method_7972()
            // Main inventory slots (0–26) move into the hotbar (27–35). Every higher index,
            // including the reward slots, moves into the main inventory.
            if (index < 27) {
                if (!this.method_7616(slotStack, 27, 36, false)) {
                    return class_1799.field_8037
                }
            } else if (!this.method_7616(slotStack, 0, 27, false)) {
                return class_1799.field_8037
            }

            if (slotStack.method_7960()) {
                slot.method_7673(class_1799.field_8037)
            } else {
                slot.method_7668()
            }

            // If no items moved, returning empty stops repeated move attempts.
            if (slotStack.method_7947() == stack.method_7947()) {
                return class_1799.field_8037
            }

            slot.method_7667(player, slotStack)
        }

        return stack
    }


    /**
     * Always true, so the menu never closes on its own because of distance or state checks.
     */
    override fun method_7597(player: class_1657): Boolean {
        return true
    }

    fun getCurrentQuest(): Int = data.method_17390(0)

    fun getCurrentXp(): Int = data.method_17390(1)

    /**
     * Index 2 is used as an ordinal. A value outside the PassType range throws an index exception.
     */
    fun getPassType(): PlayerData.PassType = PlayerData.PassType.entries[data.method_17390(2)]

    fun getRequiredXp(): Int = data.method_17390(3)

    fun getTotalPages(): Int = data.method_17390(4)

    fun getCurrentPage(): Int = data.method_17390(5)

    /**
     * Writes only index 5 and leaves the other five values unchanged.
     */
    private fun setCurrentPage(page: Int) = data.method_17391(5, page)
}
