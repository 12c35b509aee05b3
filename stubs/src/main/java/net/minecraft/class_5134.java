// Stand-in for Minecraft's Attributes (class_5134).
package net.minecraft;

public final class class_5134 {
    /**
     * These are direct holders in this stub, not the registered reference holders Minecraft
     * returns.
     */
    public static final class_6880<class_1320> field_23728 = class_6880.method_40223(new class_1320("attribute.name.generic.jump_strength", 0.42));
    public static final class_6880<class_1320> field_23719 = class_6880.method_40223(new class_1320("attribute.name.generic.movement_speed", 0.7));

    private class_5134() {
    }
}
