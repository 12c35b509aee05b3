// Stand-in for Minecraft's TooltipComponent (class_5632): data for a tooltip image.
package net.minecraft;

public interface class_5632 {
}
