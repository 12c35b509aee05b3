// Stand-in for GeckoLib's DefaultedItemGeoModel (item asset paths built from one sub-path).
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedItemGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    /**
     * Fixed once built; GeckoLib's version can swap these paths later through withAltModel,
     * withAltTexture and withAltAnimations.
     */
    private final class_2960 modelPath;
    private final class_2960 texturePath;
    private final class_2960 animationPath;

    // ns:path -> ns:geo/item/path.geo.json, ns:textures/item/path.png, ns:animations/item/path.animation.json
    public DefaultedItemGeoModel(class_2960 assetSubpath) {
        this.modelPath = assetSubpath.method_45138("geo/item/").method_48331(".geo.json");
        this.texturePath = assetSubpath.method_45138("textures/item/").method_48331(".png");
        this.animationPath = assetSubpath.method_45138("animations/item/").method_48331(".animation.json");
    }

    @Override
    public class_2960 getModelResource(T animatable) {
        return modelPath;
    }

    @Override
    public class_2960 getTextureResource(T animatable) {
        return texturePath;
    }

    @Override
    public class_2960 getAnimationResource(T animatable) {
        return animationPath;
    }
}
