// Stand-in for Minecraft's ClickType (class_1713).
package net.minecraft;

public enum class_1713 {
    // PICKUP
    field_7790,
    // QUICK_MOVE
    field_7794
}
