/*
 * Links the two battle-pass menu types from ModMenus to the screens that show them. Each
 * registration supplies a factory that takes the menu, the player inventory and the title and
 * builds a DailyScreen or RewardsScreen.
 */
package pl.dordatia.cobblecraftadditions.client.gui

import net.minecraft.class_3929

import pl.dordatia.cobblecraftadditions.client.gui.battlepass.DailyScreen
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.RewardsScreen
import pl.dordatia.cobblecraftadditions.menu.ModMenus
import pl.dordatia.cobblecraftadditions.menu.battlepass.DailyMenu
import pl.dordatia.cobblecraftadditions.menu.battlepass.RewardsMenu

object ModScreens {
    fun register() {
        class_3929.method_17542(
            ModMenus.DAILY_MENU_TYPE
        ) { menu: DailyMenu, inv, title ->
            DailyScreen(menu, inv, title)
        }
        class_3929.method_17542(
            ModMenus.REWARDS_MENU_TYPE
        ) { menu: RewardsMenu, inv, title ->
            RewardsScreen(menu, inv, title)
        }
    }
}
