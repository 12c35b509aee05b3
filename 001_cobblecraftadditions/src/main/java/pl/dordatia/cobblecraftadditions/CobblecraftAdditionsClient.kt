package pl.dordatia.cobblecraftadditions

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

import pl.dordatia.cobblecraftadditions.blocks.ModBlockEntities
import pl.dordatia.cobblecraftadditions.client.gui.ModScreens
import pl.dordatia.cobblecraftadditions.modules.reroll.RerollModule
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenBattlepassPortalGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenMoveSelectionGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenNatureSelectionGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.RewardsScreenSyncPayload

/**
 * Client entry point. Fabric runs main entry points first, so the playS2C types these receivers
 * need are already registered by CobblecraftAdditions.onInitialize.
 */
class CobblecraftAdditionsClient : ClientModInitializer {
    /**
     * Each receiver matches one playS2C type registered in CobblecraftAdditions. A type added
     * there without a receiver here has no client handler.
     */
    override fun onInitializeClient() {
        // Register client-side packet receivers
        ClientPlayNetworking.registerGlobalReceiver(
            OpenMoveSelectionGuiPayload.TYPE
        ) { payload, context ->
            OpenMoveSelectionGuiPayload.handle(payload, context)
        }

        ClientPlayNetworking.registerGlobalReceiver(
            OpenNatureSelectionGuiPayload.TYPE
        ) { payload, context ->
            OpenNatureSelectionGuiPayload.handle(payload, context)
        }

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

        // Initialize Reroll module client networking
        RerollModule.initializeClientNetworking()

        // Register block entity renderers
        ModBlockEntities.registerRenderers()

        // Register screen mappings
        ModScreens.register()
    }
}
