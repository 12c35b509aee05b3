package pl.dordatia.cobblecraftadditions

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import pl.dordatia.cobblecraftadditions.blocks.ModBlockEntities
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenMoveSelectionGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenNatureSelectionGuiPayload

/**
 * Client entrypoint. The payload types handled here are registered in
 * CobblecraftAdditions.onInitialize.
 */
class CobblecraftAdditionsClient : ClientModInitializer {
    override fun onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(OpenMoveSelectionGuiPayload.TYPE, OpenMoveSelectionGuiPayload.Companion::handle)
        ClientPlayNetworking.registerGlobalReceiver(OpenNatureSelectionGuiPayload.TYPE, OpenNatureSelectionGuiPayload.Companion::handle)

        // Renderers are registered only on the client side.
        ModBlockEntities.registerRenderers()
    }
}
