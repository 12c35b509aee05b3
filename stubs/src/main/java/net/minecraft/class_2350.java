// Stand-in for Minecraft's Direction (class_2350), with its nested Axis (class_2351).
package net.minecraft;

/**
 * Only opposite, axis, name and yaw lookup are here; Direction also offers step offsets, rotations
 * and lookups by name or data value.
 */
public enum class_2350 {
    field_11033("down", class_2350.class_2351.field_11052),
    field_11036("up", class_2350.class_2351.field_11052),
    field_11043("north", class_2350.class_2351.field_11051),
    field_11035("south", class_2350.class_2351.field_11051),
    field_11039("west", class_2350.class_2351.field_11048),
    field_11034("east", class_2350.class_2351.field_11048);

    private final String name;
    private final class_2351 axis;

    class_2350(String name, class_2351 axis) {
        this.name = name;
        this.axis = axis;
    }

    // getOpposite
    public class_2350 method_10153() {
        switch (this) {
            case field_11033: return field_11036;
            case field_11036: return field_11033;
            case field_11043: return field_11035;
            case field_11035: return field_11043;
            case field_11039: return field_11034;
            default: return field_11039;
        }
    }

    // getAxis
    public class_2351 method_10166() {
        return axis;
    }

    public String getName() {
        return name;
    }

    // Horizontal direction for a yaw in degrees: 0 south, 90 west, 180 north, 270 east.
    public static class_2350 fromYRot(double yRot) {
        int quarter = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        switch (quarter) {
            case 0: return field_11035;
            case 1: return field_11039;
            case 2: return field_11043;
            default: return field_11034;
        }
    }

    @Override
    public String toString() {
        return name;
    }

    // Axis.
    public enum class_2351 {
        field_11048("x"),
        field_11052("y"),
        field_11051("z");

        private final String name;

        class_2351(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
