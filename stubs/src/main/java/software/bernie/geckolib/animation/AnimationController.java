// Stand-in for GeckoLib's AnimationController (runs a handler each frame and keeps the animation it picks).
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;
    private PlayState lastPlayState;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.handler = handler;
    }

    // Runs the handler for one frame, as the game's render loop would.
    public PlayState process(AnimationState<T> state) {
        state.setController(this);
        lastPlayState = handler.handle(state);
        return lastPlayState;
    }

    public void setAnimation(RawAnimation animation) {
        this.currentAnimation = animation;
    }

    // The animation the handler last set, or null before any.
    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public PlayState getLastPlayState() {
        return lastPlayState;
    }

    public T getAnimatable() {
        return animatable;
    }

    public String getName() {
        return name;
    }

    public int getTransitionTicks() {
        return transitionTicks;
    }

    public AnimationStateHandler<T> getHandler() {
        return handler;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
