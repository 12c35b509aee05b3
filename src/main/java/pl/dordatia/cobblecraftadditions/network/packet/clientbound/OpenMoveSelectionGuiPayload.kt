/*
 * Carries a list of move templates and a Pokémon's UUID string to the client, and when it arrives
 * opens MoveSelectionScreen for the matching entity. The handler looks the ID up among the loaded
 * level's entities by reflection. It drops the packet without a screen if the level, the reflected
 * field or the entity is missing.
 */
package pl.dordatia.cobblecraftadditions.network.packet.clientbound

import com.cobblemon.mod.common.api.moves.MoveTemplate
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_5582
import net.minecraft.class_638
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139
import pl.dordatia.cobblecraftadditions.client.gui.MoveSelectionScreen
import java.util.UUID

/** список ходов (как MoveTemplate) */
class OpenMoveSelectionGuiPayload(
    val moveTemplates: List<MoveTemplate>,
    /** UUID покемона */
    val pokemonId: String
) : class_8710 {

    /**
     * Every instance reports the same TYPE, which is built from ID below.
     */
    override fun method_56479() = TYPE

    companion object {
        val ID: class_2960 = class_2960.method_60655("cobblecraftadditions", "open_move_selection_gui")
        val TYPE = class_8710.class_9154<OpenMoveSelectionGuiPayload>(ID)

        /**
         * Field order matters: moveTemplates is written before pokemonId, and the decoder passes
         * them to the constructor in that same order.
         */
        val CODEC: class_9139<class_2540, OpenMoveSelectionGuiPayload> =
            class_9139.method_56435(
                class_9135.method_56368(MoveTemplate.BY_STRING_CODEC)
                    .method_56433(class_9135.method_56363()),
                OpenMoveSelectionGuiPayload::moveTemplates,
                class_9135.field_48554,
                OpenMoveSelectionGuiPayload::pokemonId,
                ::OpenMoveSelectionGuiPayload
            )

        fun handle(payload: OpenMoveSelectionGuiPayload, ctx: ClientPlayNetworking.Context) {
            // With no loaded level there are no entities to search, so the packet is ignored.
            val level = class_310.method_1551().field_1687 ?: return
            // entity manager of the client level is private, so it is found by its type
            val pokemonEntity = class_638::class.java.declaredFields.firstOrNull {
                // Only the first declared field of this type is used, and with none the handler
                // returns. A pokemonId that is not a valid UUID string makes UUID.fromString
                // throw.
                it.type == class_5582::class.java
            }?.let { f ->
                f.isAccessible = true
                (f.get(level) as class_5582<*>)
                    .method_31866().method_31808(UUID.fromString(payload.pokemonId)) as PokemonEntity?
            } ?: return
            // The screen receives the templates in the order they were decoded, which is the order
            // they were sent.
            class_310.method_1551().method_1507(MoveSelectionScreen(payload.moveTemplates, pokemonEntity))
        }
    }
}
