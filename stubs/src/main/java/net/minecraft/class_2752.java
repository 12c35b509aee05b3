// Stand-in for Minecraft's ClientboundSetPassengersPacket (class_2752): a vehicle and its passengers, by entity id.
package net.minecraft;

import java.util.Arrays;

public class class_2752 {
    private final int vehicle;
    private final int[] passengers;

    public class_2752(int vehicle, int... passengers) {
        this.vehicle = vehicle;
        this.passengers = passengers;
    }

    public int method_11841() {
        return vehicle;
    }

    public int[] method_11840() {
        return passengers;
    }

    @Override
    public String toString() {
        return "ClientboundSetPassengersPacket{vehicle=" + vehicle + ", passengers=" + Arrays.toString(passengers) + "}";
    }
}
