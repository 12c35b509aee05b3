/*
 * Armor item that also implements GeckoLib's GeoItem, so GeckoLib renderers draw its model.
 * GeckoLib reads the per-item animation cache and the single controller registered here.
 * createGeoRenderer gives GeckoLib a provider that builds both the item renderer and the
 * worn-armor renderer. Tooltip lines come from a translation key built from itemId.
 */
package pl.dordatia.cobblecraftadditions.items

import java.util.function.Consumer

import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1738
import net.minecraft.class_1741
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_2477
import net.minecraft.class_2561
import net.minecraft.class_572
import net.minecraft.class_6880
import net.minecraft.class_756

import pl.dordatia.cobblecraftadditions.renderer.ArmorItemRenderer
import pl.dordatia.cobblecraftadditions.renderer.ArmorRenderer

import software.bernie.geckolib.animatable.GeoItem
import software.bernie.geckolib.animatable.client.GeoRenderProvider
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.animation.AnimatableManager
import software.bernie.geckolib.animation.AnimationController
import software.bernie.geckolib.animation.PlayState
import software.bernie.geckolib.util.GeckoLibUtil

class ArmorModelItem(
    val itemId: String,
    armorMaterial: class_6880<class_1741>,
    type: class_1738.class_8051,
    properties: class_1792.class_1793
) :
    class_1738(armorMaterial, type, properties), GeoItem {

    /**
     * The cache is created once per item instance and returned unchanged by
     * getAnimatableInstanceCache.
     */
    private val cache: AnimatableInstanceCache = GeckoLibUtil.createInstanceCache(this)

    override fun registerControllers(controllers: AnimatableManager.ControllerRegistrar) {
        // Adds one controller named "controller" with zero transition ticks. Its handler always
        // returns CONTINUE, so it keeps playing with no conditions.
        controllers.add(AnimationController(this, "controller", 0) { PlayState.CONTINUE })
    }

    override fun getAnimatableInstanceCache() = cache

    override fun method_7851(
        itemStack: class_1799,
        tooltipContext: class_1792.class_9635,
        list: MutableList<class_2561>,
        tooltipFlag: class_1836
    ) {
        // Looks up the lore key for this itemId in the current language.
        val lang = class_2477.method_10517().method_48307("item.cobblecraftadditions.${itemId}.lore")
        // Each newline-separated segment becomes its own literal tooltip line: a value "A\nB" adds
        // two lines, "A" and "B". Lines are appended to the passed list, and the superclass
        // tooltip method is not called.
        lang.split("\n").forEach {
            list.add(class_2561.method_43470(it))
        }
    }

    override fun createGeoRenderer(consumer: Consumer<GeoRenderProvider>) {
        consumer.accept(object : GeoRenderProvider {
            override fun getGeoItemRenderer(): class_756 {
                // A new item renderer is created on every request.
                return ArmorItemRenderer()
            }

            override fun <T : class_1309?> getGeoArmorRenderer(
                livingEntity: T?,
                itemStack: class_1799,
                equipmentSlot: class_1304?,
                original: class_572<T>?
            ): class_572<*>? {
                // Creates a new ArmorRenderer for this item on each call and ignores the entity,
                // stack, slot and original model arguments.
                return ArmorRenderer(this@ArmorModelItem)
            }

        })
    }
}
