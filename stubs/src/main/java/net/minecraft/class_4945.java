// Stand-in for Minecraft's TextureSlot (class_4945).
package net.minecraft;

public final class class_4945 {
    // LAYER0
    public static final class_4945 field_23006 = new class_4945("layer0");

    /**
     * Unlike Minecraft's TextureSlot, has no parent slot.
     */
    private final String id;

    private class_4945(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "#" + id;
    }
}
