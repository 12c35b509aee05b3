/*
 * Before launch, replaces the target class loader's mixin transformer with a proxy, so classes
 * going through transformClassBytes are also offered to this mod's ClassTransformers. Reflection
 * reaches the loader's delegate and its mixinTransformer field. The proxy forwards each call to
 * the real transformer, and for transformClassBytes it passes the mixin result to patchIfTarget.
 * The transformers list is filled before the proxy is installed.
 */
package pl.dordatia.cobblecraftadditions.asm

import java.lang.reflect.Field
import java.lang.reflect.Proxy
import java.util.ArrayList

import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint
import net.fabricmc.loader.impl.launch.FabricLauncherBase

import org.slf4j.LoggerFactory
import org.spongepowered.asm.mixin.transformer.IMixinTransformer

import pl.dordatia.cobblecraftadditions.util.findTransformers

class CobblecraftAdditionsPreLaunch: PreLaunchEntrypoint {
    private val logger = LoggerFactory.getLogger(CobblecraftAdditionsPreLaunch::class.java)

    private val transformers = ArrayList<ClassTransformer>()

    override fun onPreLaunch() {
        val classLoader = FabricLauncherBase.getLauncher().targetClassLoader
        val delegateField: Field = classLoader.javaClass.getDeclaredField("delegate")
        delegateField.isAccessible = true
        val delegate = delegateField[classLoader]
        val mixinTransformerField: Field = delegate.javaClass.getDeclaredField("mixinTransformer")
        mixinTransformerField.isAccessible = true
        // If the field does not hold an IMixinTransformer, setup stops before any transformer is
        // registered or the proxy is built.
        val mixinTransformer = mixinTransformerField[delegate] as? IMixinTransformer ?: return

        // register the transformers found in the transformers package
        for(it in findTransformers("pl.dordatia.cobblecraftadditions.asm.transformers")) {
            transformers.add(it)
            logger.info("[CCA ASM] Registered transformer: ${it.javaClass.name}")
        }

        // create proxy
        val proxy = Proxy.newProxyInstance(
            mixinTransformer::class.java.classLoader,
            arrayOf(IMixinTransformer::class.java)
        ) { _, method, args ->
            if(method.name != "transformClassBytes" || args == null || args.size < 3) {
                return@newProxyInstance method.invoke(mixinTransformer, *(args ?: arrayOf()))
            }

            val name = args[0] as String
            val transformedName = args[1] as String
            val bytes = args[2] as ByteArray?

            // pass mixins through CCA transformers
            val transformedBytes = method.invoke(mixinTransformer, name, transformedName, bytes) as ByteArray?
            return@newProxyInstance patchIfTarget(name, transformedBytes)
        } as IMixinTransformer

        mixinTransformerField[delegate] = proxy
        logger.info("[CCA ASM] Initialized IMixinTransformerProxy")
    }

    /**
     * Only the first transformer whose shouldApply accepts the class rewrites it, and later ones
     * are not tried. Unmatched bytes pass through unchanged, and null stays null.
     */
    private fun patchIfTarget(name: String, bytes: ByteArray?): ByteArray? {
        if(bytes == null)
            return null

        for(transformer in transformers) {
            if(!transformer.shouldApply(name, bytes))
                continue

            logger.info("[CCA ASM] Applying transformer ${transformer.javaClass.name} to $name")
            return transformer.transform()
        }

        return bytes
    }
}
