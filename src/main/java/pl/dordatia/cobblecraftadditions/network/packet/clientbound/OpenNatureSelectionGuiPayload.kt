/*
 * Carries a list of natures to the client and opens NatureSelectionScreen with them when it
 * arrives. Each nature is encoded through Nature.BY_IDENTIFIER_CODEC inside a list codec. Unlike
 * the move payload, the handler needs no level or entity lookup.
 */
package pl.dordatia.cobblecraftadditions.network.packet.clientbound

import com.cobblemon.mod.common.pokemon.Nature
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139
import pl.dordatia.cobblecraftadditions.client.gui.NatureSelectionScreen

class OpenNatureSelectionGuiPayload(
    val natures: List<Nature>
) : class_8710 {
    override fun method_56479() = TYPE

    companion object {
        val ID: class_2960 = class_2960.method_60655("cobblecraftadditions", "open_nature_selection_gui")
        val TYPE = class_8710.class_9154<OpenNatureSelectionGuiPayload>(ID)

        /**
         * Natures is the only field, so this uses the one-field builder method_56434, where the
         * move payload uses method_56435 for two fields.
         */
        val CODEC: class_9139<class_2540, OpenNatureSelectionGuiPayload> =
            class_9139.method_56434(
                class_9135.method_56368(Nature.BY_IDENTIFIER_CODEC)
                    .method_56433(class_9135.method_56363()),
                OpenNatureSelectionGuiPayload::natures,
                ::OpenNatureSelectionGuiPayload
            )

        /**
         * Opens the screen right away with no check on the list, so an empty list still opens it.
         */
        fun handle(payload: OpenNatureSelectionGuiPayload, ctx: ClientPlayNetworking.Context) {
            class_310.method_1551().method_1507(NatureSelectionScreen(payload.natures))
        }
    }
}
