// Stand-in for Minecraft's BlockEntity (class_2586).
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2338 worldPosition;
    private class_2680 blockState;
    // level: null until the block entity is placed in a level.
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    // setLevel
    public void method_31662(class_1937 level) {
        this.field_11863 = level;
    }

    // getBlockPos
    public class_2338 method_11016() {
        return worldPosition;
    }

    public void setBlockState(class_2680 state) {
        this.blockState = state;
    }

    // getType
    public class_2591<?> method_11017() {
        return type;
    }

    // loadAdditional
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
    }

    // saveAdditional
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
    }

    // saveWithoutMetadata: a new tag filled by saveAdditional.
    public final class_2487 method_38242(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }

    // loadWithComponents
    public final void method_58690(class_2487 tag, class_7225.class_7874 registries) {
        method_11014(tag, registries);
    }

    // getUpdatePacket
    public class_2596<class_2602> method_38235() {
        return null;
    }

    // getUpdateTag
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    // setChanged: tells the level this block entity needs saving.
    public void method_5431() {
        if (field_11863 != null) {
            field_11863.blockEntityChanged(worldPosition);
        }
    }
}
