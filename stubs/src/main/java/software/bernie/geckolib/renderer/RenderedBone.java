// Stand-in helper for GeckoLib's renderers: one bone a renderer was asked to draw, with its colour.
package software.bernie.geckolib.renderer;

public record RenderedBone(String name, int colour) {
    @Override
    public String toString() {
        return String.format("%s #%08X", name, colour);
    }
}
