/*
 * Wires the battlepass portal, rewards and daily screens into the mod's module hooks. The common
 * side registers four payload types and two server receivers, then the menus; the client side adds
 * two client receivers and the screens. Every receiver forwards straight to its payload type's
 * handle method, so the handling itself lives with the payloads.
 */
package pl.dordatia.cobblecraftadditions.modules.battlepass

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import pl.dordatia.cobblecraftadditions.client.gui.ModScreens
import pl.dordatia.cobblecraftadditions.data.GuiModule
import pl.dordatia.cobblecraftadditions.data.Module
import pl.dordatia.cobblecraftadditions.data.NetworkingModule
import pl.dordatia.cobblecraftadditions.menu.ModMenus
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenBattlepassPortalGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.RewardsScreenSyncPayload
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.BattlepassPortalGuiResponsePayload
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.UpdatePageRewardsScreenPayload

/**
 * The battlepass portal, rewards and daily screens: their payloads, menus and screens.
 */
object BattlepassModule : Module, NetworkingModule, GuiModule {
    /**
     * Runs on each server start, but the battlepass keeps no per-server setup here.
     */
    override fun initialize() {}

    /**
     * Called from the common onInitialize, so both sides know all four codecs before any receiver
     * below is added.
     */
    override fun initializeNetworking() {
        // Battlepass Portal
        PayloadTypeRegistry.playS2C().register(OpenBattlepassPortalGuiPayload.TYPE, OpenBattlepassPortalGuiPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(BattlepassPortalGuiResponsePayload.TYPE, BattlepassPortalGuiResponsePayload.CODEC)

        // Rewards Screen Network Payloads
        PayloadTypeRegistry.playC2S()
            .register(UpdatePageRewardsScreenPayload.TYPE, UpdatePageRewardsScreenPayload.CODEC)

        PayloadTypeRegistry.playS2C()
            .register(RewardsScreenSyncPayload.TYPE, RewardsScreenSyncPayload.CODEC)

        // Only the two client-to-server payloads get server receivers here.
        ServerPlayNetworking.registerGlobalReceiver(BattlepassPortalGuiResponsePayload.TYPE) { payload, context ->
            BattlepassPortalGuiResponsePayload.handle(payload, context)
        }

        ServerPlayNetworking.registerGlobalReceiver(UpdatePageRewardsScreenPayload.TYPE) { payload, context ->
            UpdatePageRewardsScreenPayload.handle(payload, context)
        }
    }

    /**
     * Only the two server-to-client payloads get client receivers; the other two are handled on
     * the server.
     */
    override fun initializeClientNetworking() {
        ClientPlayNetworking.registerGlobalReceiver(
            OpenBattlepassPortalGuiPayload.TYPE
        ) { payload, context ->
            OpenBattlepassPortalGuiPayload.handle(payload, context)
        }

        ClientPlayNetworking.registerGlobalReceiver(
            RewardsScreenSyncPayload.TYPE
        ) { payload, context ->
            RewardsScreenSyncPayload.handle(payload, context)
        }
    }

    /**
     * Runs during common init, right after this module's initializeNetworking.
     */
    override fun registerGui() {
        ModMenus.register()
    }

    /**
     * Client-side counterpart of registerGui, pairing screens with the menu types that ModMenus
     * registers.
     */
    override fun registerClientGui() {
        ModScreens.register()
    }
}
