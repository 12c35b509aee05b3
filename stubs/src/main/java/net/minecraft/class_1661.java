// Stand-in for Minecraft's player Inventory (class_1661): 0-35 main (0-8 hotbar), 36-39 armor, 40 offhand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36;
    public static final int SIZE = 41;

    private final class_1657 player;
    private final List<class_1799> items = new ArrayList<>(Collections.nCopies(SIZE, class_1799.field_8037));

    public class_1661(class_1657 player) {
        this.player = player;
    }

    public class_1657 getPlayer() {
        return player;
    }

    @Override
    public int method_5439() {
        return SIZE;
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
        return slot >= 0 && slot < SIZE ? items.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int count) {
        return class_1277.split(items, slot, count);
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
    }

    @Override
    public void method_5431() {
    }

    // add: tops up matching stacks in the main slots, then fills empty ones. The given stack
    // shrinks by what was taken; true if anything was.
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        int before = stack.method_7947();
        int limit = Math.min(stack.method_7914(), method_5444());
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            class_1799 slot = items.get(i);
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int n = Math.min(stack.method_7947(), limit - slot.method_7947());
                if (n > 0) {
                    slot.method_7933(n);
                    stack.method_7934(n);
                }
            }
        }
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            if (items.get(i).method_7960()) {
                int n = Math.min(stack.method_7947(), limit);
                class_1799 put = stack.method_7972();
                put.method_7939(n);
                items.set(i, put);
                stack.method_7934(n);
            }
        }
        return stack.method_7947() < before;
    }
}
