/*
 * Patches the class_2604 constructor that takes a class_9129, so its call to a method whose name
 * contains customnpcs calls redirectedMixin instead. shouldApply accepts the class only when that
 * constructor and such a call exist, which lets transform assume both. redirectedMixin then fills
 * the instance's buf field through setBuf.
 */
package pl.dordatia.cobblecraftadditions.asm.transformers

import io.netty.buffer.Unpooled

import net.minecraft.class_2540
import net.minecraft.class_2604
import net.minecraft.class_9129

import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.InsnList
import org.objectweb.asm.tree.InsnNode
import org.objectweb.asm.tree.MethodInsnNode

import pl.dordatia.cobblecraftadditions.asm.ClassTransformer
import pl.dordatia.cobblecraftadditions.util.getAsmInfo

/**
 * Replaces the customnpcs call in the packet's buffer constructor with [redirectedMixin].
 */
object CustomNPCsFix: ClassTransformer("net.minecraft.class_2604") {

    override fun shouldApply(className: String, bytes: ByteArray): Boolean {
        if(!super.shouldApply(className, bytes))
            return false

        // check if the constructor calls customnpcs code
        val method = classNode.methods.firstOrNull {
            it.name == "<init>" && it.desc == "(Lnet/minecraft/class_9129;)V"
        } ?: return false

        val instructions = method.instructions

        return instructions.any {
            it is MethodInsnNode && (it.name.contains("customnpcs"))
        }
    }

    override fun transform(): ByteArray {
        val method = classNode.methods.firstOrNull {
            it.name == "<init>" && it.desc == "(Lnet/minecraft/class_9129;)V"
        }!!

        val nodeToReplace = method.instructions.firstOrNull {
            it is MethodInsnNode && (it.name.contains("customnpcs"))
        }

        // POP discards the top operand-stack value. redirectedMixin is then invoked statically
        // with the two values below it as instance and buf.
        val replacementNode = InsnList().apply {
            add(InsnNode(Opcodes.POP)) // pop()
            add(CustomNPCsFix::class.getAsmInfo("redirectedMixin").toMethodInsnNode())
        }

        // The new instructions go in after the old call before that call is removed, so the anchor
        // is still in the list. nodeToReplace is non-null only because shouldApply found such a
        // call.
        method.instructions.insert(nodeToReplace, replacementNode)
        method.instructions.remove(nodeToReplace)

        return super.transform()
    }

    @JvmStatic
    fun redirectedMixin(instance: class_2604, buf: class_9129) {
        // An unreadable buffer gives an empty buf and nothing is read from it.
        if (!buf.isReadable) {
            setBuf(instance, class_2540(Unpooled.buffer()))
            return
        }

        // A count of zero or less from method_10816 also gives an empty buffer. Otherwise
        // method_52976 receives buf and count to fill a fresh class_2540.
        val count = buf.method_10816()
        if (count > 0) {
            val spawnDataBuffer = class_2540(Unpooled.buffer())
            spawnDataBuffer.method_52976(buf, count)
            setBuf(instance, spawnDataBuffer)
        } else {
            setBuf(instance, class_2540(Unpooled.buffer()))
        }
    }

    @JvmStatic
    private fun setBuf(instance: class_2604, buf: class_2540) {
        // The field named buf is looked up on the instance's runtime class, and only among that
        // class's own declared fields.
        val field = instance::class.java.getDeclaredField("buf")
        field.isAccessible = true
        field.set(instance, buf)
    }
}
