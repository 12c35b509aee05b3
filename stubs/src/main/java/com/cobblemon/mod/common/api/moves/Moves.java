// Stand-in for Cobblemon's Moves (the move registry, by name).
package com.cobblemon.mod.common.api.moves;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Moves {
    private static final Map<String, MoveTemplate> BY_NAME = new LinkedHashMap<>();

    private Moves() {
    }

    public static MoveTemplate register(MoveTemplate move) {
        BY_NAME.put(move.getName(), move);
        return move;
    }

    // The move with that name, or null.
    public static MoveTemplate getByName(String name) {
        return BY_NAME.get(name);
    }

    public static Collection<MoveTemplate> all() {
        return Collections.unmodifiableCollection(BY_NAME.values());
    }
}
