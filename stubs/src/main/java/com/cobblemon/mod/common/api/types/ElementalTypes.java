// Stand-in for Cobblemon's ElementalTypes (the known types, in icon-sheet order).
package com.cobblemon.mod.common.api.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ElementalTypes {
    private static final List<ElementalType> ALL = new ArrayList<>();

    /**
     * This stub defines only normal and fire; Cobblemon defines all eighteen types.
     */
    public static final ElementalType NORMAL = register("normal", 0xA8A878);
    public static final ElementalType FIRE = register("fire", 0xF08030);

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
}
