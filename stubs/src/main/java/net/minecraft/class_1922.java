// Stand-in for Minecraft's BlockGetter (class_1922).
package net.minecraft;

public interface class_1922 {
    // getBlockEntity: null when there is none at pos.
    class_2586 method_8321(class_2338 pos);

    // getBlockState: never null; empty positions give class_2680.AIR.
    class_2680 method_8320(class_2338 pos);
}
