// Stand-in for Minecraft's Player (class_1657).
package net.minecraft;

/**
 * A player that owns one 41-slot inventory.
 */
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);

    public class_1657(class_1937 level) {
        super(level);
    }

    // getInventory
    public class_1661 method_31548() {
        return inventory;
    }
}
