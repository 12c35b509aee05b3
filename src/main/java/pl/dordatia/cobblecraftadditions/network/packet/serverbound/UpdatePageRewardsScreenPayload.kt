/*
 * Sends a page number from client to server as a payload with one integer field. Its identifier,
 * type and codec live in the companion. On read the codec rebuilds the payload from the decoded
 * int through the constructor reference, and handle receives it with the server context.
 */
package pl.dordatia.cobblecraftadditions.network.packet.serverbound

import io.netty.buffer.ByteBuf
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139

class UpdatePageRewardsScreenPayload(
    val page: Int
) : class_8710 {
    companion object {
        val ID = class_2960.method_60655("cobblecraftadditions", "update_page_rewards_screen")
        val TYPE: class_8710.class_9154<UpdatePageRewardsScreenPayload> = class_8710.class_9154<UpdatePageRewardsScreenPayload>(ID)

        /**
         * Only page is encoded, so any new field needs both a getter here and a matching
         * constructor parameter.
         */
        val CODEC: class_9139<ByteBuf, UpdatePageRewardsScreenPayload> = class_9139.method_56434(
            class_9135.field_48550, UpdatePageRewardsScreenPayload::page,
            ::UpdatePageRewardsScreenPayload
        )

        fun handle(payload: UpdatePageRewardsScreenPayload, ctx: ServerPlayNetworking.Context) {
        }
    }

    override fun method_56479(): class_8710.class_9154<out class_8710> = TYPE
}
