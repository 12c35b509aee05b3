// Stand-in for Cobblemon's ClientStorage (the client's copy of a store's Pokemon).
package com.cobblemon.mod.common.client.storage;

import com.cobblemon.mod.common.pokemon.Pokemon;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class ClientStorage {
    private final List<Pokemon> pokemon = new ArrayList<>();

    public void add(Pokemon p) {
        pokemon.add(p);
    }

    // The Pokemon with that UUID, or null.
    public Pokemon findByUUID(UUID uuid) {
        for (Pokemon p : pokemon) {
            if (p.getUuid().equals(uuid)) {
                return p;
            }
        }
        return null;
    }
}
