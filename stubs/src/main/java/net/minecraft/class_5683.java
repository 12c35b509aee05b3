// Stand-in for Minecraft's ClientTextTooltip (class_5683): one text line of a tooltip.
package net.minecraft;

import org.joml.Matrix4f;

public class class_5683 implements class_5684 {
    private final class_2561 text;

    public class_5683(class_2561 text) {
        this.text = text;
    }

    @Override
    public int method_32661() {
        return 10;
    }

    @Override
    public int method_32664(class_327 font) {
        return font.method_27525(text);
    }

    @Override
    public void method_32665(class_327 font, int x, int y, Matrix4f matrix, class_4597.class_4598 buffers) {
        font.method_30882(text, x, y, -1, true, matrix, buffers, class_327.class_6415.field_33993, 0, 15728880);
    }
}
