// Stand-in for Minecraft's BlockState (class_2680).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2680 {
    // Air: the state of every empty position. It has no block and no properties.
    public static final class_2680 AIR = new class_2680(null, Map.of());

    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    // Null for AIR.
    public class_2248 getBlock() {
        return block;
    }

    /**
     * Only the block-less AIR counts here, while Minecraft's isAir is also true for cave air and
     * void air.
     */
    public boolean isAir() {
        return block == null;
    }

    // getValue
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        }
        @SuppressWarnings("unchecked")
        T typed = (T) value;
        return typed;
    }

    // setValue: the block's state that differs from this one only in the given property.
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.getStateDefinition().getState(changed);
    }

    @Override
    public String toString() {
        if (block == null) {
            return "Block{minecraft:air}";
        }
        if (values.isEmpty()) {
            return block.toString();
        }
        return block + values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + e.getValue())
                .collect(Collectors.joining(",", "[", "]"));
    }
}
