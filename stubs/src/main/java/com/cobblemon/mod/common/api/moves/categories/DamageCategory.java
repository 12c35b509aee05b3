// Stand-in for Cobblemon's DamageCategory (physical, special or status move).
package com.cobblemon.mod.common.api.moves.categories;

public enum DamageCategory {
    PHYSICAL("physical"),
    SPECIAL("special"),
    STATUS("status");

    private final String name;

    DamageCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
