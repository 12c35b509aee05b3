/*
 * Registers the client side: receivers for the two server-to-client GUI payloads, then each
 * module's client networking and GUI hooks, then block entity renderers. It reads
 * CobblecraftAdditions.INSTANCE, so it depends on the common onInitialize having run first.
 */
package pl.dordatia.cobblecraftadditions

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import pl.dordatia.cobblecraftadditions.blocks.ModBlockEntities
import pl.dordatia.cobblecraftadditions.data.GuiModule
import pl.dordatia.cobblecraftadditions.data.NetworkingModule
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenMoveSelectionGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenNatureSelectionGuiPayload

class  CobblecraftAdditionsClient : ClientModInitializer {
    override fun onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(OpenMoveSelectionGuiPayload.TYPE, OpenMoveSelectionGuiPayload::handle)
        ClientPlayNetworking.registerGlobalReceiver(OpenNatureSelectionGuiPayload.TYPE, OpenNatureSelectionGuiPayload::handle)

        // The module list comes from the common instance, so client hooks run for exactly the
        // modules the server side set up.
        CobblecraftAdditions.INSTANCE.modules.forEach { module ->
            if (module is NetworkingModule) {
                module.initializeClientNetworking()
            }
            if (module is GuiModule) {
                module.registerClientGui()
            }
        }
        ModBlockEntities.registerRenderers()
    }
}
