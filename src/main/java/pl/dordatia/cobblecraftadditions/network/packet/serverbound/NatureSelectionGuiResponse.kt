/*
 * A payload that carries one Nature under the id
 * cobblecraftadditions:nature_selection_gui_response. method_56479 hands back the shared TYPE
 * built from that id, and CODEC moves the nature to and from a class_2540 buffer.
 */
package pl.dordatia.cobblecraftadditions.network.packet.serverbound

import com.cobblemon.mod.common.pokemon.Nature
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139

class NatureSelectionGuiResponse(val nature: Nature) : class_8710 {
    override fun method_56479(): class_8710.class_9154<out class_8710> = TYPE

    companion object {
        val ID = class_2960.method_60655("cobblecraftadditions", "nature_selection_gui_response")
        val TYPE = class_8710.class_9154<NatureSelectionGuiResponse>(ID)
        /**
         * The nature is written and read through Nature.BY_IDENTIFIER_CODEC, adapted by
         * class_9135.method_56368. Encoding takes it from the nature getter, and decoding passes
         * the result to the constructor.
         */
        val CODEC: class_9139<class_2540, NatureSelectionGuiResponse> = class_9139.method_56434(
            class_9135.method_56368(Nature.BY_IDENTIFIER_CODEC), NatureSelectionGuiResponse::nature, ::NatureSelectionGuiResponse
        )

        fun handle(payload: NatureSelectionGuiResponse, ctx: ServerPlayNetworking.Context) {

        }
    }
}
