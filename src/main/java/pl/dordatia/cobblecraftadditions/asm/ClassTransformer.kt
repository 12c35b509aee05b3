/*
 * Base for single-class bytecode patches: shouldApply parses a matching class into the shared
 * classNode, and transform turns that node back into bytes, so transform must only follow a
 * shouldApply that returned true.
 */
package pl.dordatia.cobblecraftadditions.asm

import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.tree.ClassNode

abstract class ClassTransformer(val name: String) {

    val classNode = ClassNode()
    val classWriter = ClassWriter(ClassWriter.COMPUTE_FRAMES or ClassWriter.COMPUTE_MAXS)

    open fun shouldApply(className: String, bytes: ByteArray): Boolean {
        if(name != className) return false

        val classReader = ClassReader(bytes)
        classReader.accept(classNode, 0)

        return true
    }

    open fun transform() : ByteArray {
        classNode.accept(classWriter)
        return classWriter.toByteArray()
    }
}
