// Stand-in for Minecraft's ModelPart (class_630): only its pivot y is used.
package net.minecraft;

public class class_630 {
    // y
    public float field_3656;
}
