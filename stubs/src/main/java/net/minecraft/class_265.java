// Stand-in for Minecraft's VoxelShape (class_265); this one holds a single box in block units.
package net.minecraft;

import java.util.Objects;

public class class_265 {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public double min(class_2350.class_2351 axis) {
        switch (axis) {
            case field_11048: return minX;
            case field_11052: return minY;
            default: return minZ;
        }
    }

    public double max(class_2350.class_2351 axis) {
        switch (axis) {
            case field_11048: return maxX;
            case field_11052: return maxY;
            default: return maxZ;
        }
    }

    /**
     * Compares the six bounds, whereas Minecraft's VoxelShape keeps identity equality.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_265)) {
            return false;
        }
        class_265 s = (class_265) o;
        return minX == s.minX && minY == s.minY && minZ == s.minZ
                && maxX == s.maxX && maxY == s.maxY && maxZ == s.maxZ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public String toString() {
        return "Box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
