package pl.dordatia.cobblecraftadditions.asm

import java.lang.reflect.Proxy

import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint
import net.fabricmc.loader.impl.launch.FabricLauncherBase

import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.AbstractInsnNode
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.InsnList
import org.objectweb.asm.tree.InsnNode
import org.objectweb.asm.tree.MethodInsnNode
import org.slf4j.LoggerFactory
import org.spongepowered.asm.mixin.transformer.IMixinTransformer

/**
 * Runs before game classes load, so the wrapped transformer is in place for every class defined
 * after this point.
 */
class CobblecraftAdditionsPreLaunch : PreLaunchEntrypoint {
    private val logger = LoggerFactory.getLogger(CobblecraftAdditionsPreLaunch::class.java)

    override fun onPreLaunch() {
        try {
            // Get the delegate of the target class loader
            FabricLauncherBase.getLauncher()
            val loader = FabricLauncherBase.getLauncher().targetClassLoader
            // Both fields are private and read by name; if either is absent, getDeclaredField
            // throws NoSuchFieldException, which propagates out of onPreLaunch.
            val delegateField = loader.javaClass.getDeclaredField("delegate")
            delegateField.isAccessible = true
            val delegate = delegateField.get(loader)

            // Access mixinTransformer field inside delegate
            val mixinTransformerField = delegate.javaClass.getDeclaredField("mixinTransformer")
            mixinTransformerField.isAccessible = true
            val currentTransformer = mixinTransformerField.get(delegate)

            // If the field holds anything other than an IMixinTransformer, nothing is replaced and
            // nothing is logged.
            if (currentTransformer is IMixinTransformer) {
                val origin = currentTransformer
                // Wrap the original mixin transformer
                val proxy = Proxy.newProxyInstance(
                    origin.javaClass.classLoader,
                    arrayOf(IMixinTransformer::class.java)
                ) { _, method, args ->
                    if (method.name == "transformClassBytes" && args != null && args.size >= 3) {
                        val name = args[0] as String
                        val transformedName = args[1] as String
                        var classBytes = args[2] as ByteArray?

                        classBytes = method.invoke(origin, name, transformedName, classBytes) as ByteArray?

                        // Our ASM Patching logic!
                        patchIfTarget(name, classBytes)
                    } else {
                        // Every other call reaches the original unchanged; null args become an
                        // empty argument list.
                        method.invoke(origin, *(args ?: emptyArray()))
                    }
                } as IMixinTransformer

                mixinTransformerField.set(delegate, proxy)
                logger.info("[CCA ASM] Initialized IMixinTransformerProxy")
            }
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * Returns null for null input and the bytes unchanged unless the name matches in dotted or
     * slash form and the constructor is present.
     */
    private fun patchIfTarget(name: String, bytes: ByteArray?): ByteArray? {
        if (bytes == null) return null
        if (name != "net.minecraft.class_2604" && name != "net/minecraft/class_2604") return bytes

        val cr = ClassReader(bytes)
        val cn = ClassNode()
        cr.accept(cn, 0)

        // We look for the constructor `<init>(Lnet/minecraft/class_9129;)V`
        val m = cn.methods.firstOrNull {
            it.name == "<init>" && it.desc == "(Lnet/minecraft/class_9129;)V"
        } ?: return bytes

        var insn: AbstractInsnNode? = m.instructions.first
        while (insn != null) {
            val nextInsn = insn.next

            // Replace the first method call whose name contains "customnpcs" with CustomNPCsFix.redirected
            if (insn is MethodInsnNode && insn.name.contains("customnpcs", ignoreCase = false)) {
                logger.info("[CCA ASM] Found target method call in ClientboundAddEntityPacket constructor, patching...")

                val l = InsnList()
                // POP discards the topmost stack value so that the next two values become the
                // class_2604 and class_9129 arguments of redirected.
                l.add(InsnNode(Opcodes.POP)) // Pop the top value from stack
                l.add(
                    MethodInsnNode(
                        Opcodes.INVOKESTATIC,
                        "pl/dev0on/cobblecraftadditions/asm/CustomNPCsFix",
                        "redirected",
                        "(Lnet/minecraft/class_2604;Lnet/minecraft/class_9129;)V",
                        false
                    )
                )
                // Insert before removing, because insert anchors on insn.
                m.instructions.insert(insn, l)
                m.instructions.remove(insn)
                break
            }
            insn = nextInsn
        }

        // The operand stack changed shape, so frames and max stack are recomputed.
        val cw = ClassWriter(ClassWriter.COMPUTE_FRAMES or ClassWriter.COMPUTE_MAXS)
        cn.accept(cw)
        return cw.toByteArray()
    }
}
