/*
 * Wraps an optional UUID in a serverbound network payload, which the server side receives through
 * handle with its networking context. The value may be absent, so the payload can also be sent
 * with an empty Optional. The companion holds the shared identifier, TYPE and CODEC, and
 * method_56479 returns TYPE so received data is matched to this codec.
 */
package pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.serverbound

import io.netty.buffer.ByteBuf
import java.util.Optional
import java.util.UUID
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2960
import net.minecraft.class_4844
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139

class RerollSelectorScreenClickPayload(
    val pokemonId: Optional<UUID>
) : class_8710 {
    companion object {
        val ID = class_2960.method_60655("cobblecraftadditions", "reroll_selector_screen_click")
        val TYPE: class_8710.class_9154<RerollSelectorScreenClickPayload> = class_8710.class_9154(ID)

        /**
         * The UUID codec is wrapped by method_56382 so that both an empty and a present Optional
         * survive the round trip; the decoded value goes straight into the constructor.
         */
        val CODEC =
            class_9139.method_56434<ByteBuf, RerollSelectorScreenClickPayload, Optional<UUID>>(
                class_9135.method_56368(class_4844.field_41525).method_56433(class_9135::method_56382),
                RerollSelectorScreenClickPayload::pokemonId,
                ::RerollSelectorScreenClickPayload
            )
        fun handle(
            payload: RerollSelectorScreenClickPayload,
            ctx: ServerPlayNetworking.Context
        ) {
        }
    }

    override fun method_56479(): class_8710.class_9154<out class_8710> = TYPE
}
