// Stand-in for Cobblemon's ElementalTypes (the known types, in icon-sheet order).
package com.cobblemon.mod.common.api.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ElementalTypes {
    private static final List<ElementalType> ALL = new ArrayList<>();

    public static final ElementalType NORMAL = register("normal", 0xA8A878);
    public static final ElementalType FIRE = register("fire", 0xF08030);
    public static final ElementalType WATER = register("water", 0x6890F0);
    public static final ElementalType GRASS = register("grass", 0x78C850);
    public static final ElementalType ELECTRIC = register("electric", 0xF8D030);
    public static final ElementalType PSYCHIC = register("psychic", 0xF85888);

    private ElementalTypes() {
    }

    private static ElementalType register(String name, int hue) {
        ElementalType type = new ElementalType(name, hue);
        ALL.add(type);
        return type;
    }

    public static List<ElementalType> all() {
        return Collections.unmodifiableList(ALL);
    }

    // The type with that name, or null.
    public static ElementalType get(String name) {
        for (ElementalType type : ALL) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
