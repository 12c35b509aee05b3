// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and data components over the item's defaults.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    private final class_1792 item;
    private int count;
    // Changes from the item's defaults; a null value removes the default.
    private final Map<class_9331<?>, Object> patch = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item == null ? null : item.method_8389(), count);
    }

    private class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    // The item, or null for the empty stack.
    public class_1792 method_7909() {
        return method_7960() ? null : item;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        if (patch.containsKey(type)) {
            return (T) patch.get(type);
        }
        return item == null ? null : (T) item.method_57347().get(type);
    }

    // Sets a component on this stack and returns the value it had before.
    public <T> T method_57379(class_9331<T> type, T value) {
        T old = method_57824(type);
        patch.put(type, value);
        return old;
    }

    // All components of this stack: the item's defaults with this stack's changes applied.
    public Map<class_9331<?>, Object> getComponents() {
        Map<class_9331<?>, Object> all = new LinkedHashMap<>();
        if (item != null) {
            all.putAll(item.method_57347());
        }
        patch.forEach((type, value) -> {
            if (value == null) {
                all.remove(type);
            } else {
                all.put(type, value);
            }
        });
        return Collections.unmodifiableMap(all);
    }

    public int method_7914() {
        Integer max = method_57824(class_9334.field_50071);
        return max == null ? 1 : max;
    }

    // The ITEM_NAME component when set, else the item's own name.
    public class_2561 method_7964() {
        class_2561 name = method_57824(class_9334.field_50239);
        if (name != null) {
            return name;
        }
        return method_7960() ? class_2561.method_43471("block.minecraft.air") : item.method_7864(this);
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.patch.putAll(patch);
        return copy;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7909() != b.method_7909()) {
            return false;
        }
        return a.method_7960() && b.method_7960() || a.getComponents().equals(b.getComponents());
    }

    @Override
    public String toString() {
        return method_7947() + " " + (method_7960() ? "air" : item.toString());
    }
}
