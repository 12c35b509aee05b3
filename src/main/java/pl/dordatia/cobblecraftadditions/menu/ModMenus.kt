/*
 * Defines the two battlepass menu types and puts them into the menu registry under the
 * cobblecraftadditions namespace. The daily menu is built from open data that travels with it,
 * while the rewards menu gets only its id and inventory. register runs during common init through
 * BattlepassModule.registerGui.
 */
package pl.dordatia.cobblecraftadditions.menu

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_3917
import net.minecraft.class_7701
import net.minecraft.class_7923
import pl.dordatia.cobblecraftadditions.menu.battlepass.DailyMenu
import pl.dordatia.cobblecraftadditions.menu.battlepass.DailyOpenData
import pl.dordatia.cobblecraftadditions.menu.battlepass.RewardsMenu

object ModMenus {
    /**
     * Opened with a DailyOpenData, which reaches the client through DailyOpenData.CODEC.
     */
    val DAILY_MENU_TYPE: ExtendedScreenHandlerType<DailyMenu, DailyOpenData> =
        ExtendedScreenHandlerType({ id, inventory, data -> DailyMenu(id, inventory, data) }, DailyOpenData.CODEC)

    val REWARDS_MENU_TYPE: class_3917<RewardsMenu> =
        class_3917({ id, inventory -> RewardsMenu(id, inventory) }, class_7701.field_40182)

    /**
     * Each id is registered once; a second call would try to add the same ids to the vanilla
     * registry again.
     */
    fun register() {
        class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("cobblecraftadditions", "daily"), DAILY_MENU_TYPE)
        class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("cobblecraftadditions", "rewards"), REWARDS_MENU_TYPE)
    }
}
