// Stand-in for Minecraft's Registries (class_7924): registry keys.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.createRegistryKey(class_2960.method_60656("creative_mode_tab"));

    private class_7924() {
    }
}
