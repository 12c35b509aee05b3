// Stand-in for GeckoLib's GeoBlockRenderer (renders an animated block entity; here it records the bones and colours).
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_827;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements class_827<T>, GeoRenderer<T> {
    protected final GeoModel<T> model;
    private final List<RenderedBone> renderedBones = new ArrayList<>();
    // The facing the block was last turned to.
    public class_2350 lastFacing;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public List<RenderedBone> getRenderedBones() {
        return renderedBones;
    }

    public class_1921 getRenderType(T animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        return class_1921.method_23689(texture);
    }

    // Turns the pose to the block's facing; no geometry is drawn here, so the facing is only noted.
    protected void rotateBlock(class_2350 facing, class_4587 poseStack) {
        this.lastFacing = facing;
    }

    // Renders a block entity facing the given way. No model file is loaded: the caller hands in the root bone.
    public void renderBlockEntity(T animatable, class_2350 facing, GeoBone root, class_4587 poseStack,
            class_4597 bufferSource, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22903();
        rotateBlock(facing, poseStack);
        class_1921 renderType = getRenderType(animatable, model.getTextureResource(animatable), bufferSource,
                partialTick);
        renderRecursively(poseStack, animatable, root, renderType, bufferSource, null, false, partialTick,
                packedLight, packedOverlay, DEFAULT_COLOUR);
        poseStack.method_22909();
    }
}
