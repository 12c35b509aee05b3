/*
 * Defines the battle-pass tiers FREE, PREMIUM and ULTIMATE, each carrying display text coloured
 * green, yellow or blue respectively.
 */
package pl.dordatia.cobblecraftadditions.battlepass

import com.cobblemon.mod.common.api.text.blue
import com.cobblemon.mod.common.api.text.green
import com.cobblemon.mod.common.api.text.yellow

import net.minecraft.class_5250

class PlayerData {
    enum class PassType(val displayName: class_5250) {
        FREE(green("Darmowy")),
        PREMIUM(yellow("Premium")),
        ULTIMATE(blue("Ultimate"))
    }
}
