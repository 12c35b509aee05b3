/*
 * Holds a method's internal owner, name and descriptor, and builds a static call instruction for a
 * non-interface owner.
 */
package pl.dordatia.cobblecraftadditions.util

import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.MethodInsnNode

data class AsmData(
    val owner: String,
    val methodName: String,
    val descriptor: String
) {
    fun toMethodInsnNode(): MethodInsnNode {
        return MethodInsnNode(Opcodes.INVOKESTATIC, owner, methodName, descriptor, false)
    }
}
