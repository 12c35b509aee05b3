/*
 * Carries a daily task and a premium flag as tooltip data, with no behaviour.
 */
package pl.dordatia.cobblecraftadditions.client.gui.battlepass

import net.minecraft.class_5632

import pl.dordatia.cobblecraftadditions.menu.battlepass.DailyTaskNet

class QuestItemTooltipComponent(val task: DailyTaskNet, val hasPremium: Boolean) : class_5632
