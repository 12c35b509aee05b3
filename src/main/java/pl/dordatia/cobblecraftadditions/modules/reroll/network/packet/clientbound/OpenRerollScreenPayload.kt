/*
 * Carries a list of Pokémon UUID slots, each possibly empty, plus a store UUID to the client under
 * the open_reroll_screen ID. On receipt, handle builds a RerollScreen around the decoded payload.
 * That screen can then ask hasSelection and isReady which slots are filled.
 */
package pl.dordatia.cobblecraftadditions.modules.reroll.network.packet.clientbound

import java.util.Optional
import java.util.UUID
import kotlin.jvm.optionals.getOrNull
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_4844
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139
import pl.dordatia.cobblecraftadditions.modules.reroll.client.gui.RerollScreen

class OpenRerollScreenPayload(
    val pokemonsToReroll: List<Optional<UUID>> = emptyList(),
    val storeId: UUID,
) : class_8710 {
    companion object {
        val ID = class_2960.method_60655("cobblecraftadditions", "open_reroll_screen")

        val TYPE: class_8710.class_9154<OpenRerollScreenPayload> = class_8710.class_9154(ID)

        /**
         * Fields are encoded in declaration order and decoded through the constructor by position,
         * so reordering the properties breaks the wire format; the first field wraps the UUID
         * codec twice to match List<Optional<UUID>>.
         */
        val CODEC: class_9139<class_2540, OpenRerollScreenPayload> = class_9139.method_56435(
            class_9135.method_56368(class_4844.field_41525)
                .method_56433(class_9135::method_56382)
                .method_56433(class_9135.method_56363()), OpenRerollScreenPayload::pokemonsToReroll,
            class_9135.method_56368(class_4844.field_41525), OpenRerollScreenPayload::storeId,
            ::OpenRerollScreenPayload
        )

        fun handle(payload: OpenRerollScreenPayload, ctx: ClientPlayNetworking.Context) {
            class_310.method_1551().method_1507(RerollScreen(payload))
        }
    }

    override fun method_56479(): class_8710.class_9154<out class_8710> = TYPE

    /**
     * Out-of-range slots, including negative ones, give false through the list's getOrNull: with
     * two entries, slot 5 yields false rather than throwing.
     */
    fun hasSelection(slot: Int): Boolean = pokemonsToReroll.getOrNull(slot)?.getOrNull() != null

    // Ready once exactly three slots hold a selected Pokémon
    fun isReady() = pokemonsToReroll.count { it.isPresent } == 3
}
