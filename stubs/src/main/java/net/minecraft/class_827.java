// Stand-in for Minecraft's BlockEntityRenderer (class_827).
package net.minecraft;

public interface class_827<T> {
}
