// Stand-in for GeckoLib's GeoBlockRenderer (renders an animated block entity; here it records the bones and colours).
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_827;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements class_827<T> {
    // White with full alpha: the colour the root bone is drawn with.
    public static final int DEFAULT_COLOUR = 0xFFFFFFFF;

    protected final GeoModel<T> model;
    // Every bone drawn so far, in order, with the colour it was drawn with.
    public final List<RenderedBone> renderedBones = new ArrayList<>();
    // The facing the block was last turned to.
    public class_2350 lastFacing;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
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

    // Draws one bone (recorded), then its children.
    public void renderRecursively(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType,
            class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight,
            int packedOverlay, int colour) {
        renderedBones.add(new RenderedBone(bone.getName(), colour));
        renderChildBones(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick,
                packedLight, packedOverlay, colour);
    }

    // Draws each child with the same colour, unless the bone hides its children.
    public void renderChildBones(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType,
            class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight,
            int packedOverlay, int colour) {
        if (bone.isHidingChildren()) {
            return;
        }
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender,
                    partialTick, packedLight, packedOverlay, colour);
        }
    }
}
