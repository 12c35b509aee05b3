/*
 * Defines a block with one FACING property that creates a CrateBlockEntity and carries a color
 * between item stacks and that entity. When placed from a stack, method_9567 copies the stack's
 * CrateItem.COLOR value into the new entity. method_9574 does the reverse by building a crate
 * stack stamped with the entity's color, so the color survives a round trip. FACING is chosen at
 * placement from the context and then selects one of two box shapes in method_9530.
 */
package pl.dordatia.cobblecraftadditions.blocks.crates

import net.minecraft.class_1309
import net.minecraft.class_1750
import net.minecraft.class_1799
import net.minecraft.class_1922
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2343
import net.minecraft.class_2350
import net.minecraft.class_2383
import net.minecraft.class_2464
import net.minecraft.class_2586
import net.minecraft.class_265
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2753
import net.minecraft.class_3726
import net.minecraft.class_4538
import net.minecraft.class_4970

import pl.dordatia.cobblecraftadditions.blocks.ModBlocks
import pl.dordatia.cobblecraftadditions.items.crates.CrateItem

class Crate(prop: class_4970.class_2251) : class_2248(prop), class_2343 {

    companion object {
        val FACING: class_2753 = class_2383.field_11177
    }

    init {
        // The default state faces class_2350.field_11043, and method_9605 replaces it at
        // placement.
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043))
    }

    /**
     * FACING has to be added here, because every read and write of it in this class depends on it
     * being part of the state definition.
     */
    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        builder.method_11667(FACING)
    }

    override fun method_9604(blockState: class_2680): class_2464 = class_2464.field_11456

    override fun method_10123(blockPos: class_2338, blockState: class_2680): class_2586 {
        return CrateBlockEntity(blockPos, blockState)
    }

    override fun method_9567(
        level: class_1937,
        blockPos: class_2338,
        blockState: class_2680,
        livingEntity: class_1309?,
        itemStack: class_1799
    ) {
        super.method_9567(level, blockPos, blockState, livingEntity, itemStack)

        // If the entity at this position is missing or of another type, the method returns and no
        // color is set.
        val blockEntity = level.method_8321(blockPos) as? CrateBlockEntity ?: return
        // A stack without the COLOR component falls back to 0xFFFFFF, the same value as the
        // entity's own default.
        val colorFromItem = itemStack.method_57824(CrateItem.COLOR) ?: 0xFFFFFF
        blockEntity.color = colorFromItem
        blockEntity.method_5431()
        // The same state is passed as both old and new, so the block state does not change. The
        // call only reports the entity's new color.
        level.method_8413(blockPos, blockState, blockState, 3)
    }

    override fun method_9605(context: class_1750): class_2680 {
        // The crate faces the opposite of the direction the context reports, via method_10153.
        return method_9564().method_11657(FACING, context.method_8042().method_10153())
    }
    override fun method_9574(levelReader: class_4538, blockPos: class_2338, blockState: class_2680): class_1799 {
        val blockEntity = levelReader.method_8321(blockPos)
        val crateItemStack = class_1799(ModBlocks.CRATE, 1)
        if (blockEntity is CrateBlockEntity) {
            crateItemStack.method_57379(CrateItem.COLOR, blockEntity.color)
        }

        return crateItemStack
    }

    override fun method_9530(
        blockState: class_2680,
        blockGetter: class_1922,
        blockPos: class_2338,
        collisionContext: class_3726
    ): class_265 {
        val facing = blockState.method_11654(FACING)
        // The footprint turns with facing. For the X axis the box spans 2–14 on the first
        // coordinate and 1–15 on the third, otherwise 1–15 and 2–14. The height is 0–10 either
        // way.
        return if (facing.method_10166() == class_2350.class_2351.field_11048) {
            method_9541(2.0, 0.0, 1.0, 14.0, 10.0, 15.0)
        } else {
            method_9541(1.0, 0.0, 2.0, 15.0, 10.0, 14.0)
        }
    }
}
