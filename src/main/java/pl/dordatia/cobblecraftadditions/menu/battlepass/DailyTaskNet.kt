/*
 * Holds one daily task's state as plain numbers and converts it to and from a byte buffer through
 * CODEC. The task kind travels as an integer, and getName turns it into a Polish label by matching
 * it against the TaskType ordinals.
 */
package pl.dordatia.cobblecraftadditions.menu.battlepass

import io.netty.buffer.ByteBuf
import net.minecraft.class_9135
import net.minecraft.class_9139

data class DailyTaskNet(
    val id: Int,
    val type: Int,
    val progress: Int,
    val requiredProgress: Int,
    val hasPremium: Boolean,
    val xpReward: Int
) {

    companion object {
        /**
         * Writes and reads the six fields in declaration order, pairing each with its getter, then
         * rebuilds the object through the primary constructor. Reordering either the pairs or the
         * constructor parameters breaks compatibility with the other side.
         */
        val CODEC: class_9139<ByteBuf, DailyTaskNet> =
            class_9139.method_58025(
                class_9135.field_48550,
                DailyTaskNet::id,
                class_9135.field_48550,
                DailyTaskNet::type,
                class_9135.field_48550,
                DailyTaskNet::progress,
                class_9135.field_48550,
                DailyTaskNet::requiredProgress,
                class_9135.field_48547,
                DailyTaskNet::hasPremium,
                class_9135.field_48550,
                DailyTaskNet::xpReward,
                ::DailyTaskNet
            )
    }

    /**
     * type stores the ordinal of one of these entries, so reordering or inserting entries changes
     * what numbers already sent or stored mean.
     */
    enum class TaskType {
        CATCH_POKEMON,
        DEFEAT_POKEMON,
        KILL_POKEMON,
        EVOLVE_POKEMON,
        RELEASE_POKEMON,
        WIN_BATTLE_WILD,
        WIN_BATTLE_PLAYER,
        CRAFT_POKEBALL,
        HARVEST_APRICORN,
        TRADE_POKEMONS,
        FISH_POKEMON
    }

    /**
     * Compares type against each ordinal in turn. For example, type 6 matches WIN_BATTLE_PLAYER
     * and returns "Wygraj walki z innym graczem".
     */
    fun getName(): String {
        when (type) {
            TaskType.CATCH_POKEMON.ordinal -> return "Złap pokemony"
            TaskType.DEFEAT_POKEMON.ordinal -> return "Pokonaj pokemony"
            TaskType.EVOLVE_POKEMON.ordinal -> return "Ewoluuj pokemony"
            TaskType.KILL_POKEMON.ordinal -> return "Zabij pokemony"
            TaskType.RELEASE_POKEMON.ordinal -> return "Wypuść pokemony"
            TaskType.WIN_BATTLE_PLAYER.ordinal -> return "Wygraj walki z innym graczem"
            TaskType.WIN_BATTLE_WILD.ordinal -> return "Wygraj walki z dzikim pokemonem"
            TaskType.CRAFT_POKEBALL.ordinal -> return "Stwórz pokeballe"
            TaskType.HARVEST_APRICORN.ordinal -> return "Zbierz apricorny"
            TaskType.TRADE_POKEMONS.ordinal -> return "Wymień pokemony z innym graczem"
            TaskType.FISH_POKEMON.ordinal -> return "Złów pokemony na wędkę"
        }
        // Reached for negative values or values past the last ordinal, so bad input never throws.
        return "Nieznane zadanie"
    }
}
