// Stand-in for Minecraft's MappedRegistry (class_2370): a plain map-backed registry.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idByValue = new IdentityHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    @Override
    public class_5321<? extends class_2378<T>> key() {
        return key;
    }

    /**
     * Nothing ever freezes this map, so adding works at any time, unlike MappedRegistry, which
     * rejects registration once frozen; no numeric ids are kept either.
     */
    @Override
    public void add(class_2960 id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + key.method_29177());
        }
        if (idByValue.containsKey(value)) {
            throw new IllegalStateException("Value already registered as " + idByValue.get(value) + " in registry " + key.method_29177());
        }
        byId.put(id, value);
        idByValue.put(value, id);
    }

    @Override
    public class_2960 method_10221(T value) {
        return idByValue.get(value);
    }

    @Override
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    @Override
    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.method_29177() + "]";
    }
}
