package pl.dordatia.cobblecraftadditions

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import net.fabricmc.loader.impl.launch.knot.KnotClient
import org.junit.jupiter.api.extension.ExtensionContext
import org.junit.jupiter.api.extension.InvocationInterceptor
import org.junit.jupiter.api.extension.ReflectiveInvocationContext

/**
 * Runs each test method inside the game class loader of the stand-in Knot launcher, once the mod's
 * preLaunch, main and client entrypoints have run there, so the test sees the mod's own classes,
 * with the mixins and the ASM fix applied.
 */
class InKnot : InvocationInterceptor {
    override fun interceptTestMethod(
        invocation: InvocationInterceptor.Invocation<Void>,
        invocationContext: ReflectiveInvocationContext<Method>,
        extensionContext: ExtensionContext
    ) {
        invocation.skip()
        val loader = KnotClient.start()
        val testClass = loader.loadClass(invocationContext.targetClass.name)
        val method = testClass.getDeclaredMethod(invocationContext.executable.name)
        method.isAccessible = true
        val thread = Thread.currentThread()
        val previous = thread.contextClassLoader
        thread.contextClassLoader = loader
        try {
            method.invoke(testClass.getDeclaredConstructor().newInstance())
        } catch (e: InvocationTargetException) {
            throw e.targetException
        } finally {
            thread.contextClassLoader = previous
        }
    }
}
