// Stand-in for GeckoLib's GeoRenderProvider (gives the renderers of an animated item).
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_572;
import net.minecraft.class_756;

public interface GeoRenderProvider {
    // The item renderer; none unless the provider gives one.
    default class_756 getGeoItemRenderer() {
        return null;
    }

    // The armor model to use in place of the original; none unless the provider gives one.
    default <T extends class_1309> class_572<?> getGeoArmorRenderer(T livingEntity, class_1799 itemStack,
            class_1304 equipmentSlot, class_572<T> original) {
        return null;
    }
}
