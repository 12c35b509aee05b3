// Stand-in for Minecraft's ResourceKey (class_5321): an id inside a named registry.
package net.minecraft;

import java.util.Objects;

public final class class_5321<T> {
    private final class_2960 registry;
    private final class_2960 location;

    private class_5321(class_2960 registry, class_2960 location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registryKey, class_2960 location) {
        // This stub makes a new key on each call and compares keys by value, whereas Minecraft
        // interns keys so that equal keys are the same object.
        return new class_5321<>(registryKey.location, location);
    }

    // The key of a registry itself; its parent is "minecraft:root".
    public static <T> class_5321<class_2378<T>> createRegistryKey(class_2960 location) {
        return new class_5321<>(class_2960.method_60656("root"), location);
    }

    public class_2960 method_29177() {
        return location;
    }

    public class_2960 registry() {
        return registry;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> other && registry.equals(other.registry) && location.equals(other.location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registry, location);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + location + "]";
    }
}
