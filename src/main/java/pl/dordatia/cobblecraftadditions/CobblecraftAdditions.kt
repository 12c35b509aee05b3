/*
 * Sets up the mod on load: it registers content, network payloads and one creative tab, and tracks
 * the running server for the modules. onInitialize stores itself in INSTANCE so the client
 * initializer can reach the same module list. It registers each payload type and codec before its
 * receiver, and blocks, block entities and items before the tab that lists them. Module networking
 * and GUI hooks run once at load, but each module's initialize() waits for a server to start, and
 * server holds that server only until it stops.
 */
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
import pl.dordatia.cobblecraftadditions.data.GuiModule
import pl.dordatia.cobblecraftadditions.data.Module
import pl.dordatia.cobblecraftadditions.data.NetworkingModule
import pl.dordatia.cobblecraftadditions.items.ModItems
import pl.dordatia.cobblecraftadditions.items.voucher.Voucher
import pl.dordatia.cobblecraftadditions.modules.battlepass.BattlepassModule
import pl.dordatia.cobblecraftadditions.modules.reroll.RerollModule
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenMoveSelectionGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.clientbound.OpenNatureSelectionGuiPayload
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.MoveSelectionGuiResponse
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.NatureSelectionGuiResponse

class CobblecraftAdditions: ModInitializer {
    val logger: Logger = LoggerFactory.getLogger(CobblecraftAdditions::class.java)

    companion object {
        val TAB_KEY: class_5321<class_1761> =
            class_5321.method_29179(
                class_7924.field_44688,
                class_2960.method_60655("cobblecraftadditions", "creative_tab"),
            )
        // The entries lambda reads ModItems and Voucher when the tab's contents are built, not
        // here, and adds entries in this order: plain items, voucher variants, hats, then
        // GEO_ITEMS keys.
        val TAB: class_1761 =
            FabricItemGroup.builder()
                .method_47320 { class_1799(ModItems.KAPSEL) }
                .method_47321(class_2561.method_43471("itemGroup.cobblecraftadditions.creative_tab"))
                .method_47317 { displayContext, entries ->
                    // Dodaj zwykłe przedmioty
                    ModItems.ITEMS.forEach(entries::method_45421)
                    Voucher.allVariants.forEach(entries::method_45420)

                    // Dodaj czapki
                    ModItems.HATS.forEach { (itemLike, _) ->
                        entries.method_45421(itemLike)
                    }

                    // Dodaj przedmioty z GEO_ITEMS
                    ModItems.GEO_ITEMS.forEach { (itemLike, _) ->
                        entries.method_45421(itemLike as class_1792)
                    }
                }
                .method_47324()
        // Reading INSTANCE before onInitialize has run throws
        // UninitializedPropertyAccessException, and CobblecraftAdditionsClient relies on it being
        // set.
        lateinit var INSTANCE: CobblecraftAdditions
        // Puts the id in the mod's namespace, so "kapsel" becomes "cobblecraftadditions:kapsel",
        // then registers the item and returns the result of the registry call.
        fun registerItem(item: class_1792, id: String): class_1792 {
            val itemID = class_2960.method_60655("cobblecraftadditions", id)
            return class_2378.method_10230(class_7923.field_41178, itemID, item)
        }
    }

    /**
     * Null before the first SERVER_STARTING and after SERVER_STOPPED, so code that reads it must
     * handle null.
     */
    var server: MinecraftServer? = null
    val modules: List<Module> = listOf(
        RerollModule, BattlepassModule
    )
    override fun onInitialize() {
        INSTANCE = this
        // This fires on every server start, so each module's initialize() runs again whenever a
        // new server starts in the same process.
        ServerLifecycleEvents.SERVER_STARTING.register { minecraftServer ->
            server = minecraftServer
            modules.forEach { it.initialize() }
        }
        ServerLifecycleEvents.SERVER_STOPPED.register {
            server = null
        }
        // Each payload type and codec is registered before any receiver for it, because Fabric
        // rejects a receiver for an unregistered type.
        PayloadTypeRegistry.playC2S().register(MoveSelectionGuiResponse.TYPE, MoveSelectionGuiResponse.CODEC)
        PayloadTypeRegistry.playS2C().register(OpenMoveSelectionGuiPayload.TYPE, OpenMoveSelectionGuiPayload.CODEC)
        PayloadTypeRegistry.playC2S().register(NatureSelectionGuiResponse.TYPE, NatureSelectionGuiResponse.CODEC)
        PayloadTypeRegistry.playS2C().register(OpenNatureSelectionGuiPayload.TYPE, OpenNatureSelectionGuiPayload.CODEC)
        ServerPlayNetworking.registerGlobalReceiver(MoveSelectionGuiResponse.TYPE, MoveSelectionGuiResponse::handle)
        ServerPlayNetworking.registerGlobalReceiver(NatureSelectionGuiResponse.TYPE, NatureSelectionGuiResponse::handle)
        ModBlocks.registerBlocks()
        ModBlockEntities.registerBlockEntities()
        ModItems.registerItems()
        // The two checks are independent, so a module that implements both interfaces gets both
        // hooks.
        modules.forEach { module ->
            if (module is NetworkingModule) {
                module.initializeNetworking()
            }
            if (module is GuiModule) {
                module.registerGui()
            }
        }

        // The tab is registered under TAB_KEY only after the items it lists have been registered.
        class_2378.method_39197(class_7923.field_44687, TAB_KEY, TAB)

        logger.warn("Registered CobblecraftAdditions")
    }
}
