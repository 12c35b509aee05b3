// Stand-in for Cobblemon's ElementalType (a Pokemon type with its colour hue).
package com.cobblemon.mod.common.api.types;

public final class ElementalType {
    private final String name;
    private final int hue;

    public ElementalType(String name, int hue) {
        this.name = name;
        this.hue = hue;
    }

    public String getName() {
        return name;
    }

    // The type's colour as packed RGB.
    public int getHue() {
        return hue;
    }

    @Override
    public String toString() {
        return name;
    }
}
