// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2689<class_2248, class_2680> stateDefinition;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 properties) {
        super(properties);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.stateDefinition = builder.build(class_2680::new);
        // The first state serves until the subclass calls method_9590.
        this.defaultState = stateDefinition.getPossibleStates().get(0);
    }

    // createBlockStateDefinition: subclasses add their properties here (called from the constructor).
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2689<class_2248, class_2680> getStateDefinition() {
        return stateDefinition;
    }

    // registerDefaultState
    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    // defaultBlockState
    public final class_2680 method_9564() {
        return defaultState;
    }

    // box: a shape given in sixteenths of a block.
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    // getStateForPlacement
    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    // setPlacedBy
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    // getCloneItemStack (pick-block)
    public class_1799 method_9574(class_4538 level, class_2338 pos, class_2680 state) {
        return new class_1799(this);
    }

    // asItem: the BlockItem made for this block, or null if there is none.
    @Override
    public class_1792 method_8389() {
        return class_1792.field_8003.get(this);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id.toString()) + "}";
    }
}
