// Stand-in for GeckoLib's GeoArmorRenderer (a humanoid model that draws animated armor).
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends class_1792 & GeoAnimatable> extends class_572<class_1309> {
    protected final GeoModel<T> model;
    protected T animatable;
    protected class_1297 currentEntity;
    protected class_1799 currentStack;
    protected class_1304 currentSlot;
    protected class_572<?> baseModel;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    public class_2960 getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    // Keeps what the next render is for: entity, stack (and its item), slot and the model it replaces.
    @SuppressWarnings("unchecked")
    public void prepForRender(class_1297 entity, class_1799 stack, class_1304 slot, class_572<?> baseModel,
            class_4597 bufferSource, float partialTick, float limbSwing, float limbSwingAmount, float netHeadYaw,
            float headPitch) {
        // GeckoLib's prepForRender returns without storing anything when the entity, slot or base
        // model is null. This stub stores whatever it is given.
        this.currentEntity = entity;
        this.currentStack = stack;
        this.animatable = (T) stack.method_7909();
        this.currentSlot = slot;
        this.baseModel = baseModel;
    }

    public T getAnimatable() {
        return animatable;
    }

    public class_1297 getCurrentEntity() {
        return currentEntity;
    }

    public class_1799 getCurrentStack() {
        return currentStack;
    }

    public class_1304 getCurrentSlot() {
        return currentSlot;
    }

    public class_572<?> getBaseModel() {
        return baseModel;
    }
}
