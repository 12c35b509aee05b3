/*
 * Carries the id of a pressed portal GUI button from client to server as a payload with one
 * integer field. The companion supplies the identifier, type and codec. The codec writes buttonId
 * and rebuilds the payload through the constructor on read, and handle receives that payload
 * together with the server context.
 */
package pl.dordatia.cobblecraftadditions.network.packet.serverbound

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139

class BattlepassPortalGuiResponsePayload(
    val buttonId: Int
) : class_8710 {
    companion object {
        val ID = class_2960.method_60655("cobblecraftadditions", "battlepass_portal_gui_response")
        val TYPE: class_8710.class_9154<BattlepassPortalGuiResponsePayload> = class_8710.class_9154(ID)

        /**
         * Unlike the other payloads here, this codec is typed to class_2540 buffers rather than
         * plain ByteBuf.
         */
        val CODEC: class_9139<class_2540, BattlepassPortalGuiResponsePayload> = class_9139.method_56434(
            class_9135.field_48550, BattlepassPortalGuiResponsePayload::buttonId,
            ::BattlepassPortalGuiResponsePayload
        )

        fun handle(payload: BattlepassPortalGuiResponsePayload, ctx: ServerPlayNetworking.Context) {

        }
    }

    override fun method_56479(): class_8710.class_9154<out class_8710> = TYPE
}
