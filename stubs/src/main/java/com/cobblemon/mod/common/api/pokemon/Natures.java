// Stand-in for Cobblemon's Natures (the nature registry, by identifier).
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Nature;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class Natures {
    private static final Map<class_2960, Nature> BY_ID = new LinkedHashMap<>();

    private Natures() {
    }

    public static Nature register(Nature nature) {
        BY_ID.put(nature.getName(), nature);
        return nature;
    }

    // The nature with that identifier, or null.
    public static Nature getNature(class_2960 identifier) {
        return BY_ID.get(identifier);
    }

    public static Collection<Nature> all() {
        return Collections.unmodifiableCollection(BY_ID.values());
    }
}
