// Stand-in for Minecraft's Ingredient (class_1856): only the empty ingredient is used.
package net.minecraft;

public final class class_1856 {
    public static final class_1856 field_9017 = new class_1856();

    private class_1856() {
    }
}
