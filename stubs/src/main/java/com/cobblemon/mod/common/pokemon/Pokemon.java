// Stand-in for Cobblemon's Pokemon (one Pokemon: id, species, level, aspects).
package com.cobblemon.mod.common.pokemon;

import java.util.Set;
import java.util.UUID;

/**
 * Everything is fixed at construction, unlike Cobblemon's Pokemon, whose species and level can
 * change.
 */
public class Pokemon {
    private final UUID uuid;
    private final Species species;
    private final int level;
    private final Set<String> aspects;

    public Pokemon(UUID uuid, Species species, int level, Set<String> aspects) {
        this.uuid = uuid;
        this.species = species;
        this.level = level;
        this.aspects = aspects;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Species getSpecies() {
        return species;
    }

    public int getLevel() {
        return level;
    }

    public Set<String> getAspects() {
        return aspects;
    }

    @Override
    public String toString() {
        return species.getName() + " Lv." + level + " " + uuid;
    }
}
