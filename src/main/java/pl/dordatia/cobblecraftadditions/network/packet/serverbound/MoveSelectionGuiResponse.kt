/*
 * A payload that carries one MoveTemplate under the id
 * cobblecraftadditions:move_selection_gui_response. method_56479 hands back the shared TYPE built
 * from that id, and CODEC moves the move to and from a class_2540 buffer.
 */
package pl.dordatia.cobblecraftadditions.network.packet.serverbound

import com.cobblemon.mod.common.api.moves.MoveTemplate
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139

class MoveSelectionGuiResponse(val move: MoveTemplate) : class_8710 {
    override fun method_56479(): class_8710.class_9154<out class_8710> = TYPE

    companion object {
        val ID = class_2960.method_60655("cobblecraftadditions", "move_selection_gui_response")
        val TYPE = class_8710.class_9154<MoveSelectionGuiResponse>(ID)
        /**
         * The move is written and read through MoveTemplate.BY_STRING_CODEC, adapted by
         * class_9135.method_56368. Encoding takes it from the move getter, and decoding passes the
         * result to the constructor.
         */
        val CODEC: class_9139<class_2540, MoveSelectionGuiResponse> = class_9139.method_56434(
            class_9135.method_56368(MoveTemplate.BY_STRING_CODEC), MoveSelectionGuiResponse::move, ::MoveSelectionGuiResponse
        )

        fun handle(payload: MoveSelectionGuiResponse, ctx: ServerPlayNetworking.Context) {

        }
    }
}
