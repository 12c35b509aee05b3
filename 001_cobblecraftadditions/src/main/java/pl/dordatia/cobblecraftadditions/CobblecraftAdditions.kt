package pl.dordatia.cobblecraftadditions

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1761
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2378
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.minecraft.server.MinecraftServer

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import pl.dordatia.cobblecraftadditions.blocks.ModBlockEntities
import pl.dordatia.cobblecraftadditions.blocks.ModBlocks
import pl.dordatia.cobblecraftadditions.items.ModItems
import pl.dordatia.cobblecraftadditions.items.voucher.Voucher
import pl.dordatia.cobblecraftadditions.menu.ModMenus
import pl.dordatia.cobblecraftadditions.modules.reroll.RerollModule
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenBattlepassPortalGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenMoveSelectionGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenNatureSelectionGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.RewardsScreenSyncPayload
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.BattlepassPortalGuiResponsePayload
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.MoveSelectionGuiResponse
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.NatureSelectionGuiResponse
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.UpdatePageRewardsScreenPayload

/**
 * Entry point run once at mod load. It fills INSTANCE before any server starts, so later code can
 * reach the current server through it.
 */
class CobblecraftAdditions : ModInitializer {
    val logger: Logger = LoggerFactory.getLogger(CobblecraftAdditions::class.java)

    /**
     * Null whenever no server is running. It is set on SERVER_STARTING and cleared on
     * SERVER_STOPPED, so callers must handle null.
     */
    var server: MinecraftServer? = null

    override fun onInitialize() {
        // Set the singleton instance
        INSTANCE = this

        // Initialize server lifecycle events
        ServerLifecycleEvents.SERVER_STARTING.register { minecraftServer ->
            server = minecraftServer
            // Runs on every server start, not once per game, so in singleplayer it repeats for
            // each world opened.
            RerollModule.initialize()
        }
        ServerLifecycleEvents.SERVER_STOPPED.register { server = null }

        // Register network payloads
        PayloadTypeRegistry.playC2S().register(MoveSelectionGuiResponse.TYPE, MoveSelectionGuiResponse.CODEC)
        // Every payload type is registered before any receiver below, because Fabric rejects a
        // receiver for an unregistered type. Each playC2S type has a matching receiver here; the
        // playS2C types are handled in CobblecraftAdditionsClient.
        PayloadTypeRegistry.playS2C().register(OpenMoveSelectionGuiPayload.TYPE, OpenMoveSelectionGuiPayload.CODEC)

        PayloadTypeRegistry.playC2S().register(NatureSelectionGuiResponse.TYPE, NatureSelectionGuiResponse.CODEC)
        PayloadTypeRegistry.playS2C().register(OpenNatureSelectionGuiPayload.TYPE, OpenNatureSelectionGuiPayload.CODEC)

        // Battlepass Portal
        PayloadTypeRegistry.playS2C().register(OpenBattlepassPortalGuiPayload.TYPE, OpenBattlepassPortalGuiPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(BattlepassPortalGuiResponsePayload.TYPE, BattlepassPortalGuiResponsePayload.CODEC)

        // Rewards Screen Network Payloads
        PayloadTypeRegistry.playC2S()
            .register(UpdatePageRewardsScreenPayload.TYPE, UpdatePageRewardsScreenPayload.CODEC)

        PayloadTypeRegistry.playS2C()
            .register(RewardsScreenSyncPayload.TYPE, RewardsScreenSyncPayload.CODEC)

        // Register server-side packet receivers
        ServerPlayNetworking.registerGlobalReceiver(MoveSelectionGuiResponse.TYPE) { payload, context ->
            MoveSelectionGuiResponse.handle(payload, context)
        }

        ServerPlayNetworking.registerGlobalReceiver(NatureSelectionGuiResponse.TYPE) { payload, context ->
            NatureSelectionGuiResponse.handle(payload, context)
        }

        ServerPlayNetworking.registerGlobalReceiver(BattlepassPortalGuiResponsePayload.TYPE) { payload, context ->
            BattlepassPortalGuiResponsePayload.handle(payload, context)
        }

            ServerPlayNetworking.registerGlobalReceiver(UpdatePageRewardsScreenPayload.TYPE) { payload, context ->
            UpdatePageRewardsScreenPayload.handle(payload, context)
        }

        // Initialize Reroll module networking
        RerollModule.initializeNetworking()

        // Register blocks, block entities, items, and menus
        ModBlocks.registerBlocks()
        ModBlockEntities.registerBlockEntities()
        ModItems.registerItems()
        ModMenus.register()

        // Register creative tab
        class_2378.method_39197(class_7923.field_44687, TAB_KEY, TAB)
        logger.warn("Registered CobblecraftAdditions")
    }

    companion object {
        /**
         * Assigning this in onInitialize is also the first use of the companion, which builds
         * TAB_KEY and TAB. Reading INSTANCE before onInitialize throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: CobblecraftAdditions // singleton instance

        /**
         * Resolves to "cobblecraftadditions:creative_tab". TAB is registered under this same key
         * in onInitialize.
         */
        val TAB_KEY: class_5321<class_1761> = class_5321.method_29179(
            class_7924.field_44688,
            class_2960.method_60655("cobblecraftadditions", "creative_tab")
        )


        /**
         * The icon and entries lambdas run only when the tab is shown, after registerItems.
         * Entries appear in this order: ITEMS, voucher stacks, hats, then geo items. A geo entry
         * that is not a class_1792 fails the cast.
         */
        val TAB: class_1761 = FabricItemGroup.builder()
            .method_47320 { class_1799(ModItems.KAPSEL) }
            .method_47321(class_2561.method_43471("itemGroup.cobblecraftadditions.creative_tab"))
            .method_47317 { _, output ->
                ModItems.ITEMS.forEach { output.method_45421(it) }

                // Voucher variants
                Voucher.allVariants.forEach { output.method_45420(it) }

                // Registered hats
                ModItems.HATS.forEach { (item, _) -> output.method_45421(item) }

                // Registered geo items
                ModItems.GEO_ITEMS.forEach { (item, _) -> output.method_45421(item as class_1792) }
            }
            .method_47324()

        /**
         * Prefixes the namespace, so "kapsel" becomes "cobblecraftadditions:kapsel". The !! throws
         * if registration returns null.
         */
        fun registerItem(item: class_1792, id: String): class_1792 {
            val itemID: class_2960 = class_2960.method_60655("cobblecraftadditions", id)
            val registeredItem = class_2378.method_10230(class_7923.field_41178, itemID, item)
            return registeredItem!!
        }
    }
}
