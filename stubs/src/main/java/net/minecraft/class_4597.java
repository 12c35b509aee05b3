// Stand-in for Minecraft's MultiBufferSource (class_4597); nothing is drawn, so it holds nothing.
package net.minecraft;

public interface class_4597 {

    // BufferSource
    class class_4598 implements class_4597 {
    }
}
