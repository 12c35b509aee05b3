// Stand-in for Cobblemon's Nature.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.Natures;
import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

public class Nature {
    // A nature travels as its identifier ("ns:path") and comes back through the nature registry.
    public static final Codec<Nature> BY_IDENTIFIER_CODEC = Codec.STRING.xmap(Nature::byIdentifier,
            nature -> nature.getName().toString());

    private final class_2960 name;

    public Nature(class_2960 name) {
        this.name = name;
    }

    private static Nature byIdentifier(String id) {
        Nature nature = Natures.getNature(class_2960.method_60654(id));
        if (nature == null) {
            throw new IllegalArgumentException("Unknown nature: " + id);
        }
        return nature;
    }

    public class_2960 getName() {
        return name;
    }

    // The translation key "cobblemon.nature.<path>".
    public String getDisplayName() {
        return "cobblemon.nature." + name.method_12832();
    }

    @Override
    public String toString() {
        return "Nature(" + name + ")";
    }
}
