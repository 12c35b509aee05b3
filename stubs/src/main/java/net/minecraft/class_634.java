// Stand-in for Minecraft's ClientPacketListener (class_634): handles the set-passengers packet for the client level.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_634 {
    // level
    private class_638 field_3699;
    public final List<class_2752> handledPassengerPackets = new CopyOnWriteArrayList<>();

    public class_634(class_638 level) {
        this.field_3699 = level;
    }

    // handleSetEntityPassengersPacket: each passenger starts riding the vehicle.
    public void method_11080(class_2752 packet) {
        class_1297 vehicle = field_3699.method_8469(packet.method_11841());
        if (vehicle == null) {
            return;
        }
        for (int passengerId : packet.method_11840()) {
            class_1297 passenger = field_3699.method_8469(passengerId);
            if (passenger != null) {
                passenger.method_5804(vehicle);
            }
        }
        handledPassengerPackets.add(packet);
    }
}
