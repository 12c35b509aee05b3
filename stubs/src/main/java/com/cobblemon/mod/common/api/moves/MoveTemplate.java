// Stand-in for Cobblemon's MoveTemplate (a move's fixed data).
package com.cobblemon.mod.common.api.moves;

import com.cobblemon.mod.common.api.moves.categories.DamageCategory;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.serialization.Codec;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class MoveTemplate {
    // A move travels as its name and comes back through the move registry.
    public static final Codec<MoveTemplate> BY_STRING_CODEC = Codec.STRING.xmap(MoveTemplate::byName,
            MoveTemplate::getName);

    private final String name;
    private final ElementalType elementalType;
    private final DamageCategory damageCategory;
    private final double power;
    private final int pp;

    public MoveTemplate(String name, ElementalType elementalType, DamageCategory damageCategory, double power, int pp) {
        this.name = name;
        this.elementalType = elementalType;
        this.damageCategory = damageCategory;
        this.power = power;
        this.pp = pp;
    }

    private static MoveTemplate byName(String name) {
        MoveTemplate move = Moves.getByName(name);
        if (move == null) {
            throw new IllegalArgumentException("Unknown move: " + name);
        }
        return move;
    }

    public String getName() {
        return name;
    }

    // A fresh translatable "cobblemon.move.<name>".
    public class_5250 getDisplayName() {
        return class_2561.method_43471("cobblemon.move." + name);
    }

    public ElementalType getElementalType() {
        return elementalType;
    }

    // The type the move has when this Pokemon uses it; no move here changes its type.
    public ElementalType getEffectiveElementalType(Pokemon pokemon) {
        return elementalType;
    }

    public DamageCategory getDamageCategory() {
        return damageCategory;
    }

    public double getPower() {
        return power;
    }

    public int getPp() {
        return pp;
    }

    @Override
    public String toString() {
        return "MoveTemplate(" + name + ")";
    }
}
