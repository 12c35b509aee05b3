// Stand-in for Minecraft's StateDefinition (class_2689), with its Builder (class_2690).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S> {
    private final O owner;
    private final List<class_2769<?>> properties;
    // One state per combination of property values, in property order.
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states;

    private class_2689(O owner, List<class_2769<?>> properties,
            BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<class_2769<?>, Comparable<?>> extended = new LinkedHashMap<>(combo);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combos = next;
        }
        this.states = new LinkedHashMap<>();
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            Map<class_2769<?>, Comparable<?>> values = Collections.unmodifiableMap(combo);
            states.put(values, factory.apply(owner, values));
        }
    }

    public O getOwner() {
        return owner;
    }

    /**
     * Properties come back in the order they were added, whereas Minecraft's StateDefinition keeps
     * them sorted by name.
     */
    public List<class_2769<?>> getProperties() {
        return properties;
    }

    public List<S> getPossibleStates() {
        return List.copyOf(states.values());
    }

    // The state with exactly these values, or null if there is none.
    public S getState(Map<class_2769<?>, Comparable<?>> values) {
        return states.get(values);
    }

    // Builder.
    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        // add
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> property : added) {
                // Only an equal property counts as a repeat here; Minecraft's builder rejects a
                // repeated name and also throws on invalid names and on properties with fewer than
                // two values.
                if (properties.contains(property)) {
                    throw new IllegalArgumentException("Duplicate property " + property + " on " + owner);
                }
                properties.add(property);
            }
            return this;
        }

        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
