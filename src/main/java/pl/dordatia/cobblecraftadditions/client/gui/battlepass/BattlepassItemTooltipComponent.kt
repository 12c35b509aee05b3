/*
 * Holds an item stack and the same quest progress values that BattlepassItemClientTooltipComponent
 * takes, as a class_5632.
 */
package pl.dordatia.cobblecraftadditions.client.gui.battlepass

import net.minecraft.class_1799
import net.minecraft.class_5632

class BattlepassItemTooltipComponent(
    val itemStack: class_1799,
    val currentQuest: Int,
    val currentXp: Int,
    val itemLevel: Int,
    val requiredXp: Int,
    val claimed: Boolean,
    val hasPremium: Boolean
): class_5632
