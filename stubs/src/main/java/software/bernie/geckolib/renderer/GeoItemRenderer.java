// Stand-in for GeckoLib's GeoItemRenderer (renders an animated item; here it records the bones and colours).
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected class_1799 currentItemStack;
    protected T animatable;
    private final List<RenderedBone> renderedBones = new ArrayList<>();

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public List<RenderedBone> getRenderedBones() {
        return renderedBones;
    }

    public class_1799 getCurrentItemStack() {
        return currentItemStack;
    }

    // Renders a stack of this renderer's item. No model file is loaded: the caller hands in the root bone.
    @SuppressWarnings("unchecked")
    public void renderStack(class_1799 stack, GeoBone root, class_4587 poseStack, class_4597 bufferSource,
            int packedLight, int packedOverlay) {
        this.currentItemStack = stack;
        this.animatable = (T) stack.method_7909();
        class_1921 renderType = class_1921.method_23689(model.getTextureResource(animatable));
        renderRecursively(poseStack, animatable, root, renderType, bufferSource, null, false, 0f,
                packedLight, packedOverlay, DEFAULT_COLOUR);
    }
}
