/*
 * Shows one page of battle-pass rewards held in menu slots 36 to 44, one level per slot, and asks
 * the server to move to the previous or next page. Each slot's level is page * 9 + slot offset +
 * 1, so page 0 holds levels 1 to 9. That level is drawn above the slot, looked up in
 * claimedRewards for the custom tooltip, and compared with the current quest to decide whether a
 * present icon hides the item. A pass type ordinal below 1 adds a lock icon over rewards flagged
 * as premium.
 */
package pl.dordatia.cobblecraftadditions.client.gui.battlepass

import java.util.BitSet
import java.util.Optional

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_1109
import net.minecraft.class_1661
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_344
import net.minecraft.class_3417
import net.minecraft.class_4185
import net.minecraft.class_465
import net.minecraft.class_8666

import pl.dordatia.cobblecraftadditions.items.ModItems
import pl.dordatia.cobblecraftadditions.menu.battlepass.RewardsMenu
import pl.dordatia.cobblecraftadditions.network.packet.serverbound.UpdatePageRewardsScreenPayload

class RewardsScreen(menu: RewardsMenu, playerInv: class_1661, title: class_2561) : class_465<RewardsMenu>(menu, playerInv, title) {
    /**
     * Indexed by level number, not by slot. Nothing in this class sets bits, so every level reads
     * as unclaimed until the field is assigned.
     */
    var claimedRewards: BitSet = BitSet()

    init {
        this.field_2792 = WIDTH
        this.field_2779 = HEIGHT
        this.field_25270 = 151
    }

    override fun method_25426() {
        super.method_25426()

        // Add back button
        val backButtonX = field_2776 + 9
        val backButtonY = field_2800 + 130
        // Each button only sends the requested page to the server and plays a click sound locally.
        // The slots and labels follow the menu's current page, not a page held by the screen.
        method_37063(object : class_344(backButtonX, backButtonY, 53, 20, class_8666(BUTTON_BACK, BUTTON_BACK_HOVER), { _: class_4185 ->
            ClientPlayNetworking.send(UpdatePageRewardsScreenPayload(field_2797.getCurrentPage() - 1))
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f))
        }) {
            override fun method_25367(): Boolean {
                return super.field_22762
            }
        })

        // Add next button
        val nextButtonX = this.field_2776 + 114
        val nextButtonY = this.field_2800 + 130
        this.method_37063(object : class_344(nextButtonX, nextButtonY, 53, 20, class_8666(BUTTON_NEXT, BUTTON_NEXT_HOVER), { _: class_4185 ->
            ClientPlayNetworking.send(UpdatePageRewardsScreenPayload(this.field_2797.getCurrentPage() + 1))
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f))
        }) {
            override fun method_25367(): Boolean {
                return super.field_22762
            }
        })
    }

    override fun method_25394(guiGraphics: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick)

        // Labels each non-empty reward slot with its level, 32 pixels above the slot. For example,
        // on page 2, i = 0 gives level 19.
        for (i in 0..8) {
            val item = this.field_2797.field_7761[36 + i].method_7677()
            val currentLevel = this.field_2797.getCurrentPage() * 9 + i + 1

            if (!item.method_7960()) {
                val x = (field_22789 - WIDTH) / 2 + 7 + i * 18
                val y = (field_22790 - HEIGHT) / 2 + 73

                // Centres the text in the 16-pixel slot: a label 12 pixels wide starts at x + 1 +
                // (16 - 12) / 2 = x + 3.
                guiGraphics.method_27535(this.field_22793, class_2561.method_43470(currentLevel.toString()), x + 1 + ((16 - field_22793.method_1727(currentLevel.toString())) / 2), y - 32, -1)
            }
        }

        // The tooltip is drawn last so it appears over the level labels.
        method_2380(guiGraphics, mouseX, mouseY)
    }

    override fun method_2380(guiGraphics: class_332, mouseX: Int, mouseY: Int) {
        val hoveredSlot: class_1735? = this.field_2787

        // The custom tooltip is used only when the cursor carries nothing and the hovered slot
        // holds an item. All other slots fall through to the default tooltip.
        if (this.field_2797.method_34255().method_7960() && hoveredSlot != null && hoveredSlot.method_7681()) {
            if (hoveredSlot.field_7874 >= 36 && hoveredSlot.field_7874 < 45) {
                val itemStack: class_1799 = hoveredSlot.method_7677()

                // For example, slot 40 on page 1 gives 9 + 40 + 1 - 36 = 14.
                val currentLevel = this.field_2797.getCurrentPage() * 9 + hoveredSlot.field_7874 + 1 - 36

                val font: class_327 = this.field_22793
                guiGraphics.method_51437(
                    font,
                    listOf(),
                    Optional.of(BattlepassItemTooltipComponent(itemStack, this.field_2797.getCurrentQuest(), this.field_2797.getCurrentXp(), currentLevel, this.field_2797.getRequiredXp(), claimedRewards[currentLevel], this.field_2797.getPassType().ordinal >= 1)),
                    mouseX,
                    mouseY
                )
                // Returning here stops the default tooltip from being drawn on top.
                return
            }
        }

        super.method_2380(guiGraphics, mouseX, mouseY)
    }

    override fun method_2385(guiGraphics: class_332, slot: class_1735) {
        // The pose is pushed so the z offset applies only to these icons. It is popped before the
        // early return, which keeps the stack balanced.
        guiGraphics.method_51448().method_22903()
        guiGraphics.method_51448().method_46416(0F, 0F, 400F) // Render above frame

        var shouldReturn = false
        val currentLevel = this.field_2797.getCurrentPage() * 9 + (slot.field_7874 - 36) + 1

        // For example, on page 0 with current quest 3, the non-empty slots 39 to 44 (levels 4 to
        // 9) are covered.
        if (currentLevel > this.field_2797.getCurrentQuest() && slot.field_7874 >= 36 && slot.field_7874 < 45 && !slot.method_7677().method_7960() && slot.method_7677().method_7909() != ModItems.REPEATABLE_QUEST_ITEM) {
            // Cover rewards beyond the current quest with a present icon, unless it's a repeatable quest item
            guiGraphics.method_25290(PRESENT, slot.field_7873, slot.field_7872, 0F, 0F, 16, 16, 16, 16)
            // A flag is set instead of returning at once, so the lock can still be drawn and the
            // pose still popped.
            shouldReturn = true
        }

        if (slot.method_7677().method_57824(ModItems.BATTLEPASS_PREMIUM_TYPE) == true && this.field_2797.getPassType().ordinal < 1) {
            // Render locked icon
            guiGraphics.method_25290(LOCKED_ICON, slot.field_7873, slot.field_7872, 0F, 0F, 16, 16, 16, 16)
        }

        guiGraphics.method_51448().method_22909()

        // Skipping the default slot drawing keeps the covered item hidden under the present icon.
        if (shouldReturn) {
            return
        }

        super.method_2385(guiGraphics, slot)
    }

    override fun method_2389(guiGraphics: class_332, partialTick: Float, mouseX: Int, mouseY: Int) {
        // Draws the whole 176x243 texture at the screen's left and top offsets.
        guiGraphics.method_25290(BACKGROUND, this.field_2776, this.field_2800, 0F, 0F, WIDTH, HEIGHT, WIDTH, HEIGHT)
    }

    companion object {
        private val BACKGROUND: class_2960 = class_2960.method_60655("cobblecraftadditions", "textures/gui/battlepass/rewards.png")
        private val LOCKED_ICON: class_2960 = class_2960.method_60655("cobblecraftadditions", "textures/gui/battlepass/locked.png")

        private val BUTTON_BACK: class_2960 = class_2960.method_60655("cobblecraftadditions", "battlepass/button_rewards_back")
        private val BUTTON_BACK_HOVER: class_2960 = BUTTON_BACK.method_48331("_hover")

        private val BUTTON_NEXT: class_2960 = class_2960.method_60655("cobblecraftadditions", "battlepass/button_rewards_next")
        private val BUTTON_NEXT_HOVER: class_2960 = BUTTON_NEXT.method_48331("_hover")

        private val PRESENT: class_2960 = class_2960.method_60655("cobblecraftadditions", "textures/gui/battlepass/present.png")

        private const val WIDTH = 176
        private const val HEIGHT = 243
    }
}
