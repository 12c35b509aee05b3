// Stand-in for Fabric Loader's KnotClassDelegate: passes each game or mod class through the Mixin transformer.
package net.fabricmc.loader.impl.launch.knot;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class KnotClassDelegate {
    /** Read on every class load, never cached: the mod's preLaunch swaps it for a proxy by reflection. */
    private IMixinTransformer mixinTransformer;

    void setMixinTransformer(IMixinTransformer transformer) {
        this.mixinTransformer = transformer;
    }

    /** The bytes to define for this class; null when there is no such class. */
    byte[] transform(String name, byte[] bytes) {
        IMixinTransformer transformer = mixinTransformer;
        if (transformer == null) {
            return bytes;
        }
        if (bytes == null) {
            // No class file: Mixin may generate one (its synthetic classes).
            return transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
        }
        return transformer.transformClassBytes(name, name, bytes);
    }
}
