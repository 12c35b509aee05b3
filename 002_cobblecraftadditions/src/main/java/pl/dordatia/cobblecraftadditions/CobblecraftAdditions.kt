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
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenMoveSelectionGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenNatureSelectionGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.MoveSelectionGuiResponse
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.NatureSelectionGuiResponse

/**
 * Main entrypoint. Fabric calls onInitialize once at load, before any server starts.
 */
class CobblecraftAdditions : ModInitializer {
    val logger: Logger = LoggerFactory.getLogger(CobblecraftAdditions::class.java)
    var server: MinecraftServer? = null

    override fun onInitialize() {
        // INSTANCE is lateinit, so reading it before this line throws.
        INSTANCE = this

        // Keep track of the running server
        ServerLifecycleEvents.SERVER_STARTING.register(ServerLifecycleEvents.ServerStarting { server: MinecraftServer? -> this.server = server })
        // server is non-null only between SERVER_STARTING and SERVER_STOPPED, so callers must
        // handle null.
        ServerLifecycleEvents.SERVER_STOPPED.register(ServerLifecycleEvents.ServerStopped {this.server = null})

        // Each payload type is registered with its codec for its direction before the receivers
        // below are attached. Fabric rejects a receiver for an unregistered type.
        PayloadTypeRegistry.playC2S().register(MoveSelectionGuiResponse.TYPE, MoveSelectionGuiResponse.CODEC)
        PayloadTypeRegistry.playS2C().register(OpenMoveSelectionGuiPayload.TYPE, OpenMoveSelectionGuiPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(NatureSelectionGuiResponse.TYPE, NatureSelectionGuiResponse.CODEC)
        PayloadTypeRegistry.playS2C().register(OpenNatureSelectionGuiPayload.TYPE, OpenNatureSelectionGuiPayload.CODEC)
        ServerPlayNetworking.registerGlobalReceiver(MoveSelectionGuiResponse.TYPE, MoveSelectionGuiResponse.Companion::handle)
        ServerPlayNetworking.registerGlobalReceiver(NatureSelectionGuiResponse.TYPE, NatureSelectionGuiResponse.Companion::handle)


        // Blocks go first because the crate block entity type is built from ModBlocks.CRATE.
        ModBlocks.registerBlocks()
        ModBlockEntities.registerBlockEntities()
        ModItems.registerItems()

        // The tab is registered after the items, and its entries lambda reads the ModItems
        // collections each time the tab is filled.
        class_2378.method_39197(class_7923.field_44687, TAB_KEY, TAB)

        logger.warn("Registered CobblecraftAdditions")
    }

    companion object {
        lateinit var INSTANCE: CobblecraftAdditions

        /**
         * Builds the namespaced id, e.g. id "foo" becomes cobblecraftadditions:foo, and returns
         * the registered item.
         */
        fun registerItem(item: class_1792, id: String): class_1792 {
            val itemID = class_2960.method_60655("cobblecraftadditions", id)
            val registeredItem: class_1792 = class_2378.method_10230(class_7923.field_41178, itemID, item)

            return registeredItem
        }

        val TAB_KEY: class_5321<class_1761> = class_5321.method_29179(
            class_7924.field_44688, class_2960.method_60655("cobblecraftadditions", "creative_tab")
        )

        /**
         * Entries appear in this order: ITEMS, voucher variants, hats, then geo items.
         */
        val TAB: class_1761 = FabricItemGroup.builder()
            .method_47320 { class_1799(ModItems.KAPSEL) }
            .method_47321(class_2561.method_43471("itemGroup.cobblecraftadditions.creative_tab"))
            .method_47317 { _, output ->
                for (item in ModItems.ITEMS) {
                    output.method_45421(item)
                }
                for (variant in Voucher.allVariants) {
                    output.method_45420(variant);
                }
                for (item in ModItems.HATS.keys) {
                    output.method_45421(item)
                }
                for (item in ModItems.GEO_ITEMS.keys) {
                    // The cast throws ClassCastException if a GEO_ITEMS key is not a class_1792.
                    output.method_45421(item as class_1792)
                }
            }.method_47324()
    }
}
