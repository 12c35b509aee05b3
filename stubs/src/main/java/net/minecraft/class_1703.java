// Stand-in for Minecraft's AbstractContainerMenu (class_1703): slots, data slots, the carried stack and shift-click moves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    // slots
    public final List<class_1735> field_7761 = new ArrayList<>();
    // containerId
    public final int field_7763;
    public final List<class_3913> dataSlots = new ArrayList<>();
    private final class_3917<?> menuType;
    private class_1799 carried = class_1799.field_8037;

    protected class_1703(class_3917<?> menuType, int containerId) {
        this.menuType = menuType;
        this.field_7763 = containerId;
    }

    // getType
    public class_3917<?> method_17358() {
        return menuType;
    }

    // addSlot: the slot learns its index in this menu.
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    // addDataSlots
    protected void method_17360(class_3913 data) {
        dataSlots.add(data);
    }

    // quickMoveStack
    public abstract class_1799 method_7601(class_1657 player, int index);

    // stillValid
    public abstract boolean method_7597(class_1657 player);

    // getCarried
    public class_1799 method_34255() {
        return carried;
    }

    // clicked: QUICK_MOVE repeats quickMoveStack while it hands back more of the same item.
    public void method_7593(int slotIndex, int button, class_1713 clickType, class_1657 player) {
        if (clickType != class_1713.field_7794 || slotIndex < 0) {
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        if (!slot.method_7674(player)) {
            return;
        }
        class_1799 moved = method_7601(player, slotIndex);
        while (!moved.method_7960() && slot.method_7677().method_7909() == moved.method_7909()) {
            moved = method_7601(player, slotIndex);
        }
    }

    // moveItemStackTo: first tops up stacks of the same item and components, then fills an empty
    // slot that accepts it. Slots from start (inclusive) to end (exclusive); reverse walks back.
    protected boolean method_7616(class_1799 stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.method_7914() > 1) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(reverse ? end - 1 - n : start + n);
                class_1799 target = slot.method_7677();
                if (target.method_7960() || !class_1799.method_31577(stack, target)) {
                    continue;
                }
                int max = slot.method_7676(target);
                int room = max - target.method_7947();
                if (room <= 0) {
                    continue;
                }
                int amount = Math.min(room, stack.method_7947());
                target.method_7933(amount);
                stack.method_7934(amount);
                slot.method_7668();
                moved = true;
            }
        }
        if (!stack.method_7960()) {
            for (int n = 0; n < end - start; n++) {
                class_1735 slot = field_7761.get(reverse ? end - 1 - n : start + n);
                if (slot.method_7681() || !slot.method_7680(stack)) {
                    continue;
                }
                int amount = Math.min(slot.method_7676(stack), stack.method_7947());
                class_1799 part = stack.method_7972();
                part.method_7939(amount);
                stack.method_7934(amount);
                slot.method_7673(part);
                moved = true;
                break;
            }
        }
        return moved;
    }
}
