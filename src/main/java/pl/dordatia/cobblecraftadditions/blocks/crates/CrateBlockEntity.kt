/*
 * Holds a crate's color and drives its GeckoLib lid animation. method_11007 stores the color under
 * the "Color" tag and method_11014 reads it back, while method_38235 and method_16887 supply a
 * packet and a tag built from this entity. The single animation controller acts only on the
 * client. It plays "open" while the local player's hit lands on this entity's position, and
 * otherwise loops "idle".
 */
package pl.dordatia.cobblecraftadditions.blocks.crates

import net.minecraft.class_1275
import net.minecraft.class_2338
import net.minecraft.class_239
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_2586
import net.minecraft.class_2596
import net.minecraft.class_2602
import net.minecraft.class_2622
import net.minecraft.class_2680
import net.minecraft.class_310
import net.minecraft.class_3965
import net.minecraft.class_7225

import pl.dordatia.cobblecraftadditions.blocks.ModBlockEntities

import software.bernie.geckolib.animatable.GeoBlockEntity
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.animation.AnimatableManager
import software.bernie.geckolib.animation.AnimationController
import software.bernie.geckolib.animation.RawAnimation
import software.bernie.geckolib.util.GeckoLibUtil

class CrateBlockEntity(pos: class_2338, state: class_2680) : class_2586(ModBlockEntities.CRATE_ENTITY_TYPE, pos, state), GeoBlockEntity,
    class_1275 {
    /**
     * Packed integer color. The 0xFFFFFF default matches the fallback in Crate, which sets this
     * field right after placement.
     */
    var color: Int = 0xFFFFFF
    private val cache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this)

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // Opens the lid on the client while the local player is looking at this crate
        controllers.add(AnimationController(this, "local_controller", 10) { event ->
            val closeState = RawAnimation.begin().thenLoop("idle")

            // With no level yet, or on the server side checked next, the lid stays on the idle
            // loop.
            val level = this.field_11863 ?: return@AnimationController event.setAndContinue(closeState)
            if (!level.field_9236) {
                return@AnimationController event.setAndContinue(closeState)
            }

            // Without a local player there is no view to test, so the lid stays idle.
            val player = class_310.method_1551().field_1724 ?: return@AnimationController event.setAndContinue(closeState)
            // Looks up to 5.0 units along the player's view, so a crate farther away stays closed.
            val hit = player.method_5745(5.0, 0.0f, false)
            // The cast is only reached after the hit type matches field_1332. The lid opens only
            // when the hit position equals this entity's own position.
            if (hit.method_17783() == class_239.class_240.field_1332 && (hit as class_3965).method_17777() == method_11016()) {
                val openAnim = RawAnimation.begin()
                    .thenPlayAndHold("open")
                return@AnimationController event.setAndContinue(openAnim)
            }
            return@AnimationController event.setAndContinue(closeState)
        })
    }
    override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
        return cache
    }
    override fun method_5477(): class_2561 {
        return class_2561.method_43471("block.cobblecraftadditions.crate")
    }

    override fun method_11014(compoundTag: class_2487, provider: class_7225.class_7874) {
        super.method_11014(compoundTag, provider)
        // Restores the value written by method_11007, so the two methods must use the same "Color"
        // key.
        this.color = compoundTag.method_10550("Color")
    }

    override fun method_11007(compoundTag: class_2487, provider: class_7225.class_7874) {
        super.method_11007(compoundTag, provider)
        compoundTag.method_10569("Color", this.color)

    }

    override fun method_38235(): class_2596<class_2602> {
        return class_2622.method_38585(this)
    }

    /**
     * Returns the tag from method_38242 for the given provider, alongside method_38235, which
     * wraps this entity in a class_2622 packet.
     */
    override fun method_16887(provider: class_7225.class_7874): class_2487 {
        return method_38242(provider)
    }
}
