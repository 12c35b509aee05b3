/*
 * Sends the client a list of candidate UUIDs, a store UUID and a slot index under the
 * open_reroll_selector_screen ID. CODEC packs the three fields, and handle opens a
 * RerollSelectorScreen that holds the whole payload, so the slot stays with the screen.
 */
package pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.clientbound

import java.util.UUID
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_4844
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139
import pl.dordatia.cobblecraftadditions.modules.reroll.client.gui.RerollSelectorScreen

class OpenRerollSelectorScreenPayload(
    val entries: List<UUID>,
    val storeId: UUID,
    val slot: Int,
) : class_8710 {
    companion object {
        val ID = class_2960.method_60655("cobblecraftadditions", "open_reroll_selector_screen")

        val TYPE: class_8710.class_9154<OpenRerollSelectorScreenPayload> = class_8710.class_9154(ID)

        /**
         * Order here must match the constructor (entries, storeId, slot), because decoding
         * rebuilds the payload positionally; the slot uses its own integer codec.
         */
        val CODEC: class_9139<class_2540, OpenRerollSelectorScreenPayload> = class_9139.method_56436(
            class_9135.method_56368(class_4844.field_41525)
                .method_56433(class_9135.method_56363()), OpenRerollSelectorScreenPayload::entries,
            class_9135.method_56368(class_4844.field_41525), OpenRerollSelectorScreenPayload::storeId,
            class_9135.field_48550, OpenRerollSelectorScreenPayload::slot,
            ::OpenRerollSelectorScreenPayload
        )

        /**
         * Uses the client from the Fabric context rather than a static lookup, then passes the new
         * screen to method_1507.
         */
        fun handle(payload: OpenRerollSelectorScreenPayload, ctx: ClientPlayNetworking.Context) {
            ctx.client().method_1507(RerollSelectorScreen(payload))
        }
    }

    override fun method_56479(): class_8710.class_9154<out class_8710> = TYPE
}
