/*
 * Carries battle-pass state to the client, where handle turns it into an open PortalScreen. The
 * state is pass type, end date, season, level, current XP and required XP. CODEC writes the six
 * fields in the order listed and passes the decoded values positionally to the constructor, so
 * that order must match the constructor's parameters. method_56479 returns TYPE so the received
 * payload is routed to this codec.
 */
package pl.dordatia.cobblecraftadditions.network.packet.clientbound

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9135
import net.minecraft.class_9139
import pl.dordatia.cobblecraftadditions.battlepass.PlayerData
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.PortalScreen

data class OpenBattlepassPortalGuiPayload(
    val passType:PlayerData.PassType,
    val endDate:Long,
    val season:Int,
    val level:Int,
    val currentXp:Int,
    val requiredXp:Int
) : class_8710 {
        companion object {
            val ID = class_2960.method_60655("cobblecraftadditions", "open_battlepass_portal_gui")
            val TYPE: class_8710.class_9154<OpenBattlepassPortalGuiPayload> = class_8710.class_9154(ID)

            // The pass type is sent as its ordinal
            val CODEC:class_9139<class_2540,OpenBattlepassPortalGuiPayload> = class_9139.method_58025(
                class_9135.field_48550.method_56432(
                    { ordinal: Int -> PlayerData.PassType.entries[ordinal] },
                    { passType: PlayerData.PassType -> passType.ordinal }
                ), OpenBattlepassPortalGuiPayload::passType,
                class_9135.field_48551, OpenBattlepassPortalGuiPayload::endDate,
                class_9135.field_48550, OpenBattlepassPortalGuiPayload::season,
                class_9135.field_48550, OpenBattlepassPortalGuiPayload::level,
                class_9135.field_48550, OpenBattlepassPortalGuiPayload::currentXp,
                class_9135.field_48550,OpenBattlepassPortalGuiPayload::requiredXp,
                ::OpenBattlepassPortalGuiPayload
            )
            /**
             * Builds a PortalScreen from all six values and gives it to the client's method_1507.
             */
            fun handle(payload: OpenBattlepassPortalGuiPayload, ctx: ClientPlayNetworking.Context) {
               ctx.client().method_1507(
                   PortalScreen(
                       payload.passType,
                       payload.endDate,
                       payload.season,
                       payload.level,
                       payload.currentXp,
                       payload.requiredXp
                   )
               )
            }
        }

    override fun method_56479(): class_8710.class_9154<out class_8710> = TYPE
}
