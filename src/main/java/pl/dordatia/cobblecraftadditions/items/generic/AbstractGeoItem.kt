package pl.dordatia.cobblecraftadditions.items.generic

import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer
import net.minecraft.class_756
import pl.dordatia.cobblecraftadditions.renderer.GenericItemRenderer
import software.bernie.geckolib.animatable.GeoItem
import software.bernie.geckolib.animatable.client.GeoRenderProvider
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.animation.AnimatableManager
import software.bernie.geckolib.animation.AnimationController
import software.bernie.geckolib.animation.AnimationState
import software.bernie.geckolib.animation.PlayState
import software.bernie.geckolib.util.GeckoLibUtil

/**
 * Interface used to define base characteristics of GeckoLib items.
 */
interface AbstractGeoItem : GeoItem {
    /**
     * Animation cache of GeoItem for animation controllers. Made on first request and kept per item,
     * so animation state lasts from one frame to the next.
     */
    fun getAnimationCache(): AnimatableInstanceCache {
        return CACHES.computeIfAbsent(this) { GeckoLibUtil.createInstanceCache(this) }
    }

    /**
     * Registers the animation controller used to play the item's animations.
     * @param controllers Registrar the animation controller is added to
     */
    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // Uses a zero-tick transition. The handler always returns CONTINUE and never sets an
        // animation itself.
        controllers.add(AnimationController(this, "controller", 0) { state: AnimationState<*> ->
            PlayState.CONTINUE
        })
    }

    /**
     * Used to communicate with animation cache and animation controller.
     */
    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        // Routes through getAnimationCache, so an implementer that overrides that method also
        // changes what GeckoLib receives here.
        return getAnimationCache()
    }

    /**
     * Used to define renderer that will be used to render the object in the world and in the inventory.
     * @param consumer GeckoLib's renderer provider
     */
    override fun createGeoRenderer(consumer: Consumer<GeoRenderProvider?>) {
        // This is the default for plain items. GenericGeoBlockItem, CrateItem and CrateKeyItem
        // each override it with their own renderer.
        consumer.accept(object : GeoRenderProvider {
            private var renderer: class_756? = null

            // Returns an instance of ItemRenderer responsible for rendering the item and animating it.
            override fun getGeoItemRenderer(): class_756 {
                // Created on first request and kept, so each provider holds at most one renderer.
                if (this.renderer == null)
                    this.renderer = GenericItemRenderer()
                return this.renderer!!
            }
        })
    }

    companion object {
        private val CACHES = ConcurrentHashMap<AbstractGeoItem, AnimatableInstanceCache>()
    }
}
