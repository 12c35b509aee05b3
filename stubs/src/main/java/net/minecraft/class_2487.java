// Stand-in for Minecraft's CompoundTag (class_2487).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class class_2487 {
    /**
     * Keys keep insertion order here; CompoundTag keeps them in a HashMap, so its order is not
     * fixed.
     */
    private final Map<String, Object> tags = new LinkedHashMap<>();

    // getInt: 0 when the key is missing or holds no number.
    public int method_10550(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    // putInt
    public void method_10569(String key, int value) {
        tags.put(key, value);
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 && tags.equals(((class_2487) o).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.entrySet().stream()
                .map(e -> e.getKey() + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
