// Stand-in for GeckoLib's GeoRenderer (what every Geo renderer shares; here it records the bones and colours).
package software.bernie.geckolib.renderer;

import java.util.List;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;

public interface GeoRenderer<T extends GeoAnimatable> {
    // White with full alpha: the colour the root bone is drawn with.
    int DEFAULT_COLOUR = 0xFFFFFFFF;

    // Every bone drawn so far, in order, with the colour it was drawn with.
    List<RenderedBone> getRenderedBones();

    // Draws one bone (recorded), then its children.
    default void renderRecursively(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType,
            class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight,
            int packedOverlay, int colour) {
        getRenderedBones().add(new RenderedBone(bone.getName(), colour));
        renderChildBones(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick,
                packedLight, packedOverlay, colour);
    }

    // Draws each child with the same colour, unless the bone hides its children.
    default void renderChildBones(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType,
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
