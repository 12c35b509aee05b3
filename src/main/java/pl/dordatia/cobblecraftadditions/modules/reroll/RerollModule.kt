/*
 * Declares the network messages of the reroll feature and connects each incoming one to its
 * handler. Two server-to-client payloads open the reroll screens, and two client-to-server
 * payloads carry clicks made on them. Server-side receivers are set up in initializeNetworking and
 * client-side receivers in initializeClientNetworking, so the two can be called separately.
 */
package pl.dordatia.cobblecraftadditions.modules.reroll

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import pl.dordatia.cobblecraftadditions.data.Module
import pl.dordatia.cobblecraftadditions.data.NetworkingModule
import pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.clientbound.OpenRerollScreenPayload
import pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.clientbound.OpenRerollSelectorScreenPayload
import pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.serverbound.RerollScreenClickPayload
import pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.serverbound.RerollSelectorScreenClickPayload

/**
 * The payload registration and the receivers live here; initialize() is left empty.
 */
object RerollModule : Module, NetworkingModule {
    override fun initialize() {}

    /**
     * Every payload type, in both directions, is registered with its codec before any receiver is
     * added. This means both click types are already known when the two server receivers are
     * attached.
     */
    override fun initializeNetworking() {
        PayloadTypeRegistry.playS2C().register(OpenRerollScreenPayload.TYPE, OpenRerollScreenPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(RerollScreenClickPayload.TYPE, RerollScreenClickPayload.CODEC)
        PayloadTypeRegistry.playS2C().register(OpenRerollSelectorScreenPayload.TYPE, OpenRerollSelectorScreenPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(RerollSelectorScreenClickPayload.TYPE, RerollSelectorScreenClickPayload.CODEC)
        ServerPlayNetworking.registerGlobalReceiver(RerollScreenClickPayload.TYPE, RerollScreenClickPayload::handle)
        ServerPlayNetworking.registerGlobalReceiver(RerollSelectorScreenClickPayload.TYPE, RerollSelectorScreenClickPayload::handle)
    }

    /**
     * Only the two open-screen payloads get receivers here. The click payloads are handled by the
     * server receivers above.
     */
    override fun initializeClientNetworking() {
        ClientPlayNetworking.registerGlobalReceiver(OpenRerollScreenPayload.TYPE, OpenRerollScreenPayload::handle)
        ClientPlayNetworking.registerGlobalReceiver(OpenRerollSelectorScreenPayload.TYPE, OpenRerollSelectorScreenPayload::handle)
    }
}
