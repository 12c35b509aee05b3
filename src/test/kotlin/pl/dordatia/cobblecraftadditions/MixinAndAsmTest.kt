/*
 * Tests the mixins and the class transformer through the game classes they change. The tooltip
 * tests pass the mod's tooltip data, vanilla data and unknown data to class_5684.method_32663 and
 * check which client component comes back. The spawn-data tests first check by reflection that the
 * launcher's mixin transformer is a proxy and that CustomNPCsFix recorded a class node, then build
 * class_2604 packets from buffers written by addEntityPacket and read their private buf back with
 * spawnBuf. The passenger tests feed class_2752 packets to class_634 listeners and watch
 * handledPassengerPackets and captured System.out to see how packets whose vehicle is missing are
 * retried.
 */
package pl.dordatia.cobblecraftadditions

import io.netty.buffer.ByteBufUtil
import io.netty.buffer.Unpooled
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.lang.reflect.Proxy
import java.util.UUID
import net.fabricmc.loader.impl.launch.FabricLauncherBase
import net.minecraft.class_1297
import net.minecraft.class_1799
import net.minecraft.class_2540
import net.minecraft.class_2604
import net.minecraft.class_2752
import net.minecraft.class_5631
import net.minecraft.class_5632
import net.minecraft.class_5681
import net.minecraft.class_5684
import net.minecraft.class_634
import net.minecraft.class_638
import net.minecraft.class_9129
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import pl.dordatia.cobblecraftadditions.asm.transformers.CustomNPCsFix
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.BattlepassItemClientTooltipComponent
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.BattlepassItemTooltipComponent
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.QuestItemClientTooltipComponent
import pl.dordatia.cobblecraftadditions.client.gui.battlepass.QuestItemTooltipComponent
import pl.dordatia.cobblecraftadditions.items.ModItems
import pl.dordatia.cobblecraftadditions.menu.battlepass.DailyTaskNet

@ExtendWith(InKnot::class)
class MixinAndAsmTest {

    @Test
    fun tooltipFactoryGivesBattlepassAndQuestDataTheirClientComponents() {
        val stack = class_1799(ModItems.KAPSEL, 3)
        // The four ints and two flags passed here must reach the client component as currentQuest,
        // currentXp, itemLevel, requiredXp, claimed and hasPremium, in that order.
        val bp = class_5684.method_32663(BattlepassItemTooltipComponent(stack, 4, 30, 5, 120, false, true))
        assertInstanceOf(BattlepassItemClientTooltipComponent::class.java, bp)
        bp as BattlepassItemClientTooltipComponent
        // The stack is passed on by identity, not copied.
        assertSame(stack, bp.itemStack)
        assertEquals(listOf(4, 30, 5, 120), listOf(bp.currentQuest, bp.currentXp, bp.itemLevel, bp.requiredXp))
        assertEquals(listOf(false, true), listOf(bp.claimed, bp.hasPremium))

        // The task type is given as the ordinal of FISH_POKEMON.
        val task = DailyTaskNet(7, DailyTaskNet.TaskType.FISH_POKEMON.ordinal, 3, 10, true, 50)
        val quest = class_5684.method_32663(QuestItemTooltipComponent(task, false))
        assertInstanceOf(QuestItemClientTooltipComponent::class.java, quest)
        quest as QuestItemClientTooltipComponent
        // As with the stack, the task object itself must reach the client component.
        assertSame(task, quest.task)
        assertFalse(quest.hasPremium)
    }

    @Test
    fun tooltipFactoryLeavesOtherDataToTheOriginalMethod() {
        // Data the mod does not handle must reach the original method, which gives class_5681 for
        // this data and throws IllegalArgumentException for an anonymous class_5632 it does not
        // know.
        val bundle = class_5684.method_32663(class_5631(listOf(class_1799(ModItems.SCREW), class_1799(ModItems.KAPSEL))))
        assertInstanceOf(class_5681::class.java, bundle)
        assertThrows(IllegalArgumentException::class.java) { class_5684.method_32663(object : class_5632 {}) }
    }

    /**
     * Writes the packet's own fields through class_2604.write, then, only when spawnData is given,
     * a length via method_10804 followed by the raw bytes; with null nothing follows the packet
     * fields.
     */
    private fun addEntityPacket(id: Int, uuid: UUID, spawnData: ByteArray?): class_9129 {
        val buf = class_9129(Unpooled.buffer())
        class_2604(id, uuid).write(buf)
        if (spawnData != null) {
            buf.method_10804(spawnData.size)
            buf.writeBytes(spawnData)
        }
        return buf
    }

    /**
     * Reads the packet's private buf field by reflection and returns its readable bytes, so a test
     * can compare what the packet kept with what was written.
     */
    private fun spawnBuf(packet: class_2604): ByteArray {
        val field = class_2604::class.java.getDeclaredField("buf")
        field.isAccessible = true
        return ByteBufUtil.getBytes(field.get(packet) as class_2540)
    }

    @Test
    fun preLaunchProxyRedirectsSpawnDataIntoTheAddEntityPacket() {
        // Walks from the launcher's class loader to its private delegate and on to its
        // mixinTransformer field; finding a java.lang.reflect.Proxy there shows the transformer
        // was wrapped.
        val knot = FabricLauncherBase.getLauncher().targetClassLoader
        val delegate = knot.javaClass.getDeclaredField("delegate").also { it.isAccessible = true }.get(knot)
        val transformer = delegate.javaClass.getDeclaredField("mixinTransformer").also { it.isAccessible = true }.get(delegate)
        assertTrue(Proxy.isProxyClass(transformer.javaClass))
        // Filled by shouldApply when the found transformer took class_2604.
        assertEquals("net/minecraft/class_2604", CustomNPCsFix.classNode.name)

        val uuid = UUID.randomUUID()
        // Mixed values including -1 and 0, so any byte that is altered or dropped makes the arrays
        // differ.
        val data = byteArrayOf(9, -1, 0, 42, 17)
        // The test mixin's customnpcs handler throws if it still runs.
        val packet = class_2604(addEntityPacket(301, uuid, data))
        // The id and UUID must still decode, and the spawn bytes must come through exactly once
        // the length before them is read.
        assertEquals(301, packet.id)
        assertEquals(uuid, packet.uuid)
        assertArrayEquals(data, spawnBuf(packet))
    }

    @Test
    fun missingOrZeroSpawnDataLeavesAnEmptyBuf() {
        val zero = addEntityPacket(5, UUID.randomUUID(), ByteArray(0))
        assertArrayEquals(ByteArray(0), spawnBuf(class_2604(zero)))
        // The zero length itself must have been read by the packet, leaving nothing readable in
        // the source buffer.
        assertFalse(zero.isReadable)
        // With no length at all the packet still ends up with an empty buf.
        assertArrayEquals(ByteArray(0), spawnBuf(class_2604(addEntityPacket(6, UUID.randomUUID(), null))))
    }

    @Test
    fun passengerPacketWithVehicleIsHandledAtOnce() {
        // The vehicle and both riders are added to the level before the packet arrives, so the
        // vehicle is found at once.
        val level = class_638()
        val vehicle = class_1297(level).also(level::addEntity)
        val riders = List(2) { class_1297(level).also(level::addEntity) }
        val listener = class_634(level)
        // The packet carries the vehicle's id, then the riders' ids in order, and the same list
        // must come back from method_5685 on the vehicle.
        val packet = class_2752(vehicle.method_5628(), *riders.map { it.method_5628() }.toIntArray())

        listener.method_11080(packet)
        // Handled on the first call, with no retry: the packet is recorded exactly once.
        assertEquals(listOf(packet), listener.handledPassengerPackets)
        assertEquals(riders, vehicle.method_5685())
    }

    @Test
    fun passengerPacketWithoutVehicleIsRetriedFiveTimes200MsApartThenDropped() {
        // A: the vehicle appears at 500 ms and a retry hands it the packet. B: it never appears.
        val levels = List(2) { class_638() }
        // Vehicles are built in their levels but not added, so both packets start unresolved;
        // riders are added at once.
        val vehicles = levels.map { class_1297(it) }
        val riders = levels.map { level -> class_1297(level).also(level::addEntity) }
        val listeners = levels.map { class_634(it) }
        val packets = vehicles.indices.map { class_2752(vehicles[it].method_5628(), riders[it].method_5628()) }
        val out = ByteArrayOutputStream()
        val console = System.out
        // System.out is swapped for a buffer so the retry messages can be read; the finally puts
        // the console back even when something inside throws.
        System.setOut(PrintStream(out, true))
        val start = System.nanoTime()
        try {
            listeners.indices.forEach { listeners[it].method_11080(packets[it]) }
            // Neither packet may be handled on the spot while its vehicle is missing.
            listeners.forEach { assertTrue(it.handledPassengerPackets.isEmpty()) }
            Thread.sleep(500)
            levels[0].addEntity(vehicles[0])
            // Polls every 20 ms until the give-up message for packet B appears, capped at 3 s so a
            // missing message ends the wait instead of hanging the test.
            while ("${packets[1]} after 5 retries" !in out.toString() && System.nanoTime() - start < 3_000_000_000) Thread.sleep(20)
        } finally {
            System.setOut(console)
        }
        // Five retries 200 ms apart span at least 5 × 200 = 1000 ms from the first attempt, so
        // finishing sooner means the retries came too fast.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 1000)
        val lines = out.toString().lines().filter { packets[1].toString() in it }
        // Exactly five numbered retry lines then one give-up line, and no other printed line
        // naming packet B.
        assertEquals((1..5).map { "Vehicle entity not found for packet ${packets[1]}, retrying ($it/5)" } +
            "Vehicle entity not found for packet ${packets[1]} after 5 retries, giving up.", lines)
        // Packet A is handled once, by a retry after its vehicle was added at 500 ms, and its
        // rider now rides that vehicle.
        assertEquals(listOf(packets[0]), listeners[0].handledPassengerPackets)
        assertSame(vehicles[0], riders[0].vehicle)
        // Packet B was dropped: never recorded, and its rider has no vehicle.
        assertTrue(listeners[1].handledPassengerPackets.isEmpty())
        assertNull(riders[1].vehicle)
    }
}
