/*
 * Carries the set of claimed rewards from server to client as a custom payload, sent as a byte
 * array. The companion holds the identifier, type and codec used to register and read it. handle
 * then copies the decoded set into a RewardsScreen only when that screen is the one currently
 * open, so the sync takes effect only while it is shown.
 */
package pl.dordatia.cobblecraftadditions.network.packet.clientbound

import io.netty.buffer.ByteBuf
import java.util.BitSet
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.RewardsScreen

class RewardsScreenSyncPayload(
    val claimedRewards: BitSet
) : class_8710 {
    companion object {
        val ID = class_2960.method_60655("cobblecraftadditions", "rewards_screen_sync")
        val TYPE: class_8710.class_9154<RewardsScreenSyncPayload> = class_8710.class_9154(ID)

        // BitSet is sent as its byte array form
        private val BITSET_CODEC: class_9139<ByteBuf, BitSet> = class_9135.field_48987.method_56432(
            { BitSet.valueOf(it) },
            { it.toByteArray() }
        )

        val CODEC: class_9139<ByteBuf, RewardsScreenSyncPayload> = class_9139.method_56434(
            BITSET_CODEC, RewardsScreenSyncPayload::claimedRewards,
            ::RewardsScreenSyncPayload
        )

        fun handle(payload: RewardsScreenSyncPayload, ctx: ClientPlayNetworking.Context) {
            // If no screen is open, or another one is, the payload is dropped and nothing keeps
            // the set for later.
            val screen = class_310.method_1551().field_1755
            if (screen is RewardsScreen) {
                screen.claimedRewards = payload.claimedRewards
            }
        }
    }

    override fun method_56479(): class_8710.class_9154<out class_8710> = TYPE
}
