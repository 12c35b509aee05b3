// Stand-in for Minecraft's BlockItem (class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 properties) {
        super(properties);
        this.block = block;
        class_1792.field_8003.put(block, this);
    }

    public class_2248 getBlock() {
        return block;
    }

    // What the game does when a player places this item: the block's placement state, setBlock
    // (which makes the block entity), setPlacedBy, then one item less. False if nothing was placed.
    public boolean place(class_1750 context) {
        class_2680 state = block.method_9605(context);
        if (state == null) {
            return false;
        }
        class_1937 level = context.getLevel();
        class_2338 pos = context.getClickedPos();
        if (!level.method_8652(pos, state, 11)) {
            return false;
        }
        class_2680 placed = level.method_8320(pos);
        block.method_9567(level, pos, placed, context.getPlayer(), context.getItemInHand());
        context.getItemInHand().method_7934(1);
        return true;
    }
}
