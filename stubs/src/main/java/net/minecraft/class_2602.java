// Stand-in for Minecraft's ClientGamePacketListener (class_2602).
package net.minecraft;

public interface class_2602 {
}
