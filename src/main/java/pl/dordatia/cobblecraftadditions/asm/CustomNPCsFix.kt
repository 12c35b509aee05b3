/*
 * Reads the packet's trailing spawn data from the incoming buffer into a fresh buffer and stores
 * it in the packet's buf field through reflection. It is called as a static method with the packet
 * and the source buffer.
 */
package pl.dordatia.cobblecraftadditions.asm

import io.netty.buffer.Unpooled

import kotlin.jvm.JvmStatic

import net.minecraft.class_2540
import net.minecraft.class_2604
import net.minecraft.class_9129

object CustomNPCsFix {
    @JvmStatic
    fun redirected(instance: class_2604, buf: class_9129) {
        if (!buf.isReadable) {
            setBuf(instance, class_2540(Unpooled.buffer()))
            return
        }

        // The first value read is the amount passed on to the fresh buffer; 0 or below takes
        // nothing more from buf and stores an empty buffer.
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
        // getDeclaredField looks only at the runtime class, so an instance of a subclass would
        // throw NoSuchFieldException.
        val field = instance.javaClass.getDeclaredField("buf")
        field.isAccessible = true
        field.set(instance, buf)
    }
}
