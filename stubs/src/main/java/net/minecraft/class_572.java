// Stand-in for Minecraft's HumanoidModel (class_572): only the head part is used.
package net.minecraft;

public class class_572<T extends class_1309> {
    // head
    public final class_630 field_3398 = new class_630();

    public class_572() {
    }
}
