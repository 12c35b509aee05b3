// Stand-in for Minecraft's SimpleContainer (class_1277).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a fixed-size list of stacks; slots that are emptied hold the shared EMPTY stack.
 */
public class class_1277 implements class_1263 {
    private final List<class_1799> items;

    public class_1277(int size) {
        this.items = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : items) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < items.size() ? items.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int count) {
        class_1799 taken = split(items, slot, count);
        if (!taken.method_7960()) {
            method_5431();
        }
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = items.get(slot);
        items.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        method_5431();
    }

    /**
     * In this stub setChanged does nothing, while SimpleContainer notifies its listeners.
     */
    @Override
    public void method_5431() {
    }

    // Takes up to count items out of items[slot]; an emptied slot becomes EMPTY.
    static class_1799 split(List<class_1799> items, int slot, int count) {
        if (slot < 0 || slot >= items.size() || count <= 0) {
            return class_1799.field_8037;
        }
        class_1799 stack = items.get(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        int n = Math.min(count, stack.method_7947());
        class_1799 taken = stack.method_7972();
        taken.method_7939(n);
        stack.method_7934(n);
        if (stack.method_7960()) {
            items.set(slot, class_1799.field_8037);
        }
        return taken;
    }
}
