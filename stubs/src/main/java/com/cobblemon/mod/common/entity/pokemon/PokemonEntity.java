// Stand-in for Cobblemon's PokemonEntity (a Pokemon in the world).
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

public class PokemonEntity extends class_1309 {
    private final Pokemon pokemon;

    // The entity takes the Pokemon's UUID.
    public PokemonEntity(class_1937 level, Pokemon pokemon) {
        super(level);
        this.pokemon = pokemon;
        method_5826(pokemon.getUuid());
    }

    public Pokemon getPokemon() {
        return pokemon;
    }
}
