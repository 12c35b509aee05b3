// Stand-in for Minecraft's Style (class_2583): colour, bold and italic of a text component.
package net.minecraft;

import java.util.Objects;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null);

    private final class_124 color;
    private final Boolean bold;
    private final Boolean italic;

    private class_2583(class_124 color, Boolean bold, Boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color, bold, italic);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold, italic);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, bold, italic);
    }

    // Applies one formatting code: a colour, bold, italic or reset (others are ignored).
    public class_2583 applyFormat(class_124 format) {
        if (format.isColor()) {
            return method_10977(format);
        }
        switch (format) {
            case BOLD:
                return method_10982(true);
            case ITALIC:
                return method_10978(true);
            case RESET:
                return field_24360;
            default:
                return this;
        }
    }

    /**
     * Gives the formatting code itself, where Minecraft's Style returns a TextColor.
     */
    public class_124 getColor() {
        return color;
    }

    public boolean isBold() {
        return Boolean.TRUE.equals(bold);
    }

    public boolean isItalic() {
        return Boolean.TRUE.equals(italic);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 other && color == other.color
                && Objects.equals(bold, other.bold) && Objects.equals(italic, other.italic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold, italic);
    }

    @Override
    public String toString() {
        return "Style{color=" + (color == null ? null : color.getName()) + ", bold=" + bold + ", italic=" + italic + "}";
    }
}
