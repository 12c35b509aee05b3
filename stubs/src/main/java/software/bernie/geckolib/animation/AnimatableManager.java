// Stand-in for GeckoLib's AnimatableManager (the controllers of one animatable).
package software.bernie.geckolib.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager {
    private final GeoAnimatable animatable;
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    // Collects the controllers the animatable registers.
    public AnimatableManager(GeoAnimatable animatable) {
        this.animatable = animatable;
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public GeoAnimatable getAnimatable() {
        return animatable;
    }

    public AnimationController<?> getController(String name) {
        return controllers.get(name);
    }

    // One animation frame: every controller runs its handler once.
    public void tick() {
        // GeckoLib drives its controllers from the renderer's animation processing, with a fuller
        // per-frame state. This tick runs each handler in registration order, with a state that
        // holds only the animatable.
        for (AnimationController<?> controller : controllers.values()) {
            runFrame(controller);
        }
    }

    private static <T extends GeoAnimatable> void runFrame(AnimationController<T> controller) {
        controller.process(new AnimationState<>(controller.getAnimatable()));
    }

    public static final class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers;

        ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
            this.controllers = controllers;
        }

        // Adds a controller under its name.
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
