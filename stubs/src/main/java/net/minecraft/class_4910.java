// Stand-in for Minecraft's BlockModelGenerators (class_4910); the mod generates no block models.
package net.minecraft;

public class class_4910 {
}
