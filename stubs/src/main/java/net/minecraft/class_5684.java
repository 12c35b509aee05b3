// Stand-in for Minecraft's ClientTooltipComponent (class_5684): one measured and drawn part of a tooltip.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_5684 {

    // create: maps vanilla tooltip data to its client component (the mod's mixin adds its own).
    static class_5684 method_32663(class_5632 data) {
        if (data instanceof class_5631 bundle) {
            return new class_5681(bundle.items());
        }
        throw new IllegalArgumentException("Unknown TooltipComponent");
    }

    // getHeight
    int method_32661();

    // getWidth
    int method_32664(class_327 font);

    // renderText
    default void method_32665(class_327 font, int x, int y, Matrix4f matrix, class_4597.class_4598 buffers) {
    }

    // renderImage
    default void method_32666(class_327 font, int x, int y, class_332 graphics) {
    }
}
