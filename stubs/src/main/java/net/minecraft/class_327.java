// Stand-in for Minecraft's Font (class_327): 6 px per character; records what it is asked to draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    public static final int CHAR_WIDTH = 6;

    public final List<Draw> draws = new ArrayList<>();

    // width
    public int method_1727(String text) {
        return CHAR_WIDTH * text.length();
    }

    // width
    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    // drawInBatch (component)
    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 buffers, class_6415 mode, int backgroundColor, int packedLight) {
        return method_27521(text.getString(), x, y, color, shadow, matrix, buffers, mode, backgroundColor, packedLight);
    }

    // drawInBatch (string)
    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 buffers, class_6415 mode, int backgroundColor, int packedLight) {
        Vector3f t = matrix.getTranslation(new Vector3f());
        draws.add(new Draw(text, x, y, color, t.x, t.y));
        return (int) x + method_1727(text);
    }

    // One drawInBatch call: the text, its position, colour and the matrix's translation.
    public record Draw(String text, float x, float y, int color, float poseX, float poseY) {
        @Override
        public String toString() {
            return "text \"" + text + "\" " + x + " " + y + " color " + Integer.toHexString(color)
                    + " @" + poseX + "," + poseY;
        }
    }

    // DisplayMode
    public enum class_6415 {
        field_33993
    }
}
