// Stand-in for Minecraft's Container (class_1263).
package net.minecraft;

public interface class_1263 {
    // getContainerSize
    int method_5439();

    // isEmpty
    boolean method_5442();

    // getItem
    class_1799 method_5438(int slot);

    // removeItem: takes up to count items out of the slot.
    class_1799 method_5434(int slot, int count);

    // removeItemNoUpdate: takes the whole stack out of the slot.
    class_1799 method_5441(int slot);

    // setItem
    void method_5447(int slot, class_1799 stack);

    // setChanged
    void method_5431();

    // getMaxStackSize
    default int method_5444() {
        return 99;
    }
}
