// Stand-in for Minecraft's player Inventory (class_1661): 0-35 main (0-8 hotbar), 36-39 armor, 40 offhand.
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661(class_1657 player) {
        super(41);
    }
}
