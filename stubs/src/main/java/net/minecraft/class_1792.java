// Stand-in for Minecraft's Item (class_1792): an item with default data components.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

    private final Map<class_9331<?>, Object> components;

    public class_1792(class_1792.class_1793 properties) {
        Map<class_9331<?>, Object> map = new LinkedHashMap<>();
        map.put(class_9334.field_50071, 64);
        map.putAll(properties.components);
        this.components = Collections.unmodifiableMap(map);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    // Adds tooltip lines; a plain item adds none.
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
    }

    // "item.<namespace>.<path>" from this item's id in the item registry.
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        if (id == null) {
            return "item.unregistered";
        }
        return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(method_7876());
    }

    public Map<class_9331<?>, Object> method_57347() {
        return components;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? getClass().getName() : id.toString();
    }

    // Item.Properties: the data components a new item starts with.
    public static class class_1793 {
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793 method_7889(int maxStackSize) {
            return method_57349(class_9334.field_50071, maxStackSize);
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }

    // Item.TooltipContext: what tooltip code may look at; nothing here.
    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {
        };
    }
}
