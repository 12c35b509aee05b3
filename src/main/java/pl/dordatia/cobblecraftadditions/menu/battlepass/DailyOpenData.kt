/*
 * Holds the daily task list and pass type sent when the daily menu opens, with a codec that writes
 * both to a packet buffer and reads them back; decoding rebuilds through the constructor, so the
 * sort below runs again.
 */
package pl.dordatia.cobblecraftadditions.menu.battlepass

import net.minecraft.class_2540
import net.minecraft.class_9135
import net.minecraft.class_9139
import pl.dordatia.cobblecraftadditions.battlepass.PlayerData

data class DailyOpenData(
    var tasks: List<DailyTaskNet>,
    val playerPassType: PlayerData.PassType
) {
    init {
        // False sorts before true, so tasks without premium come first.
        tasks = tasks.sortedBy { it.hasPremium }
    }


    companion object {
        private val TASK_LIST_CODEC: class_9139<class_2540, List<DailyTaskNet>> =
            class_9135.method_56376( { ArrayList(it) }, DailyTaskNet.CODEC)

        /**
         * The pass type travels as its ordinal, so both sides need the same entry order; an
         * out-of-range index throws on decode.
         */
        val CODEC: class_9139<class_2540, DailyOpenData> =
            class_9139.method_56435(
                TASK_LIST_CODEC, DailyOpenData::tasks,
                class_9135.field_48550.method_56432({ PlayerData.PassType.entries[it] }, { it.ordinal }), DailyOpenData::playerPassType,
                ::DailyOpenData
            )
    }
}
