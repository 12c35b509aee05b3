// Stand-in for Minecraft's CustomModelData (class_9280).
package net.minecraft;

public record class_9280(int value) {
    public int comp_2382() {
        return value;
    }
}
