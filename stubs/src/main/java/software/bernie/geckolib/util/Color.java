// Stand-in for GeckoLib's Color (an ARGB colour).
package software.bernie.geckolib.util;

public final class Color {
    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    // The given RGB with full alpha, e.g. 0x3366CC -> 0xFF3366CC.
    public static Color ofOpaque(int rgb) {
        return new Color(0xFF000000 | rgb);
    }

    public int argbInt() {
        return argb;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color other && other.argb == argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }

    @Override
    public String toString() {
        return String.format("Color(0x%08X)", argb);
    }
}
