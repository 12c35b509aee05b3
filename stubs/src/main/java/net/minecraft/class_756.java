// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer (class_756); GeckoLib's item renderers extend it.
package net.minecraft;

public class class_756 {

    public class_756() {
    }
}
