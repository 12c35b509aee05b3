// Stand-in for Minecraft's ClientboundBlockEntityDataPacket (class_2622).
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2591<?> type;
    private final class_2487 tag;

    private class_2622(class_2338 pos, class_2591<?> type, class_2487 tag) {
        this.pos = pos;
        this.type = type;
        this.tag = tag;
    }

    // create: carries the block entity's update tag and position.
    public static class_2622 method_38585(class_2586 blockEntity) {
        // Uses an empty registry lookup for the update tag, where Minecraft passes the level's
        // registry access.
        return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(),
                blockEntity.method_16887(class_7225.class_7874.EMPTY));
    }

    public class_2338 getPos() {
        return pos;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_2487 getTag() {
        return tag;
    }
}
