/*
 * Scans packages under a prefix for singleton transformer objects, and reads a class's bytecode
 * with ASM to find a method's owner, name and descriptor, which it returns as AsmData.
 */
package pl.dordatia.cobblecraftadditions.util

import kotlin.reflect.KClass
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.reflections.Reflections
import pl.dordatia.cobblecraftadditions.asm.ClassTransformer

fun findTransformers(prefix: String): List<ClassTransformer> {
    val reflections = Reflections(prefix)
    val classes = reflections.getSubTypesOf(ClassTransformer::class.java)
    // objectInstance is null for anything that is not a Kotlin object declaration, so mapNotNull
    // drops ordinary subclasses.
    return classes.mapNotNull { it.kotlin.objectInstance }
}

/**
 * Reads this class's bytecode and returns owner, name and descriptor of the
 * [ordinal]-th declared method named [funName].
 */
fun KClass<*>.getAsmInfo(funName: String, ordinal: Int = 0): AsmData {
    // The binary name maps to a resource path, e.g. a.b.C becomes /a/b/C.class; the !! throws if
    // the resource is missing.
    val classBytes = java.getResourceAsStream("/${java.name.replace('.', '/')}.class")!!.use { it.readBytes() }
    val reader = ClassReader(classBytes)

    var data: AsmData? = null
    var processed = 0

    reader.accept(object : ClassVisitor(Opcodes.ASM9) {
        override fun visitMethod(
            access: Int,
            name: String,
            descriptor: String,
            signature: String?,
            exceptions: Array<out String>?
        ): MethodVisitor? {
            if (name == funName) {
                // Same-named overloads are counted in the order the class file lists them, so
                // ordinal 1 selects the second match.
                if (processed == ordinal) {
                    data = AsmData(java.name.replace('.', '/'), name, descriptor)
                }
                processed += 1
            }

            return null
        }
    }, ClassReader.SKIP_CODE)

    // Fails when fewer than ordinal + 1 methods have that name.
    return data ?: error("Method $funName not found")
}
