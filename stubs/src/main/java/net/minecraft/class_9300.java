// Stand-in for Minecraft's Unbreakable (class_9300).
package net.minecraft;

public record class_9300(boolean showInTooltip) {
}
