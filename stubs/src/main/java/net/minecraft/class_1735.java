// Stand-in for Minecraft's Slot (class_1735): one container index placed at x, y in a menu.
package net.minecraft;

public class class_1735 {
    private final class_1263 container;
    private final int containerSlot;
    // x
    public final int field_7873;
    // y
    public final int field_7872;
    // index (in the menu)
    public int field_7874;

    public class_1735(class_1263 container, int containerSlot, int x, int y) {
        this.container = container;
        this.containerSlot = containerSlot;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1263 getContainer() {
        return container;
    }

    public int getContainerSlot() {
        return containerSlot;
    }

    // getItem
    public class_1799 method_7677() {
        return container.method_5438(containerSlot);
    }

    // hasItem
    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    // mayPlace
    public boolean method_7680(class_1799 stack) {
        return true;
    }

    // mayPickup
    public boolean method_7674(class_1657 player) {
        return true;
    }

    // allowModification
    public boolean method_32754(class_1657 player) {
        return method_7674(player) && method_7680(method_7677());
    }

    // isFake
    public boolean method_55059() {
        return false;
    }

    // setByPlayer
    public void method_7673(class_1799 stack) {
        container.method_5447(containerSlot, stack);
        method_7668();
    }

    // setChanged
    public void method_7668() {
        container.method_5431();
    }

    // onTake
    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    // getMaxStackSize
    public int method_7675() {
        return container.method_5444();
    }

    // getMaxStackSize for a stack: the smaller of the slot's and the item's limit.
    public int method_7676(class_1799 stack) {
        return Math.min(method_7675(), stack.method_7914());
    }
}
