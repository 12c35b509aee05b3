/*
 * Wraps one integer index in a serverbound network payload, which the server side receives through
 * handle with its networking context. The companion's ID, TYPE and CODEC are shared by every
 * instance, and method_56479 returns that TYPE so incoming data is tied back to this codec.
 */
package pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.serverbound

import io.netty.buffer.ByteBuf
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139

class RerollScreenClickPayload(
    val index: Int
) : class_8710 {
    companion object {
        /**
         * Both client and server must build the same namespace and path here for the payload to be
         * recognised.
         */
        val ID = class_2960.method_60655("cobblecraftadditions", "reroll_screen_click")
        val TYPE: class_8710.class_9154<RerollScreenClickPayload> = class_8710.class_9154(ID)
        /**
         * Writes index through its getter and reads it back into the constructor, so the wire form
         * is a single integer.
         */
        val CODEC =
            class_9139.method_56434<ByteBuf, RerollScreenClickPayload, Int>(
                class_9135.field_48550, RerollScreenClickPayload::index,
                ::RerollScreenClickPayload
            )
        fun handle(
            payload: RerollScreenClickPayload,
            ctx: ServerPlayNetworking.Context
        ) {
        }
    }

    override fun method_56479(): class_8710.class_9154<out class_8710> = TYPE
}
