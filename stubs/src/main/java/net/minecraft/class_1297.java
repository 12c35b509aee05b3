// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final double EYE_HEIGHT = 1.62;
    private static final double PICK_STEP = 1.0 / 64.0;

    private final class_1937 level;
    private final int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;

    public class_1297(class_1937 level) {
        this.level = level;
    }

    public class_1937 level() {
        return level;
    }

    // getId
    public int method_5628() {
        return id;
    }

    // getUUID
    public UUID method_5667() {
        return uuid;
    }

    // setUUID
    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    // Yaw in degrees: 0 south, 90 west, 180 north, 270 east.
    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getYRot() {
        return yRot;
    }

    // Pitch in degrees: positive looks down.
    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getXRot() {
        return xRot;
    }

    // getDirection: horizontal facing from the yaw.
    public class_2350 method_5735() {
        return class_2350.fromYRot(yRot);
    }

    // pick: steps along the look vector from the eyes and hits the first block that is not air.
    // Fluids are not modelled and there is no interpolation, so the last two arguments are unused.
    public class_239 method_5745(double distance, float partialTick, boolean fluids) {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);
        double eyeY = y + EYE_HEIGHT;
        for (double t = 0; t <= distance; t += PICK_STEP) {
            class_2338 pos = blockAt(x + dx * t, eyeY + dy * t, z + dz * t);
            if (!level.method_8320(pos).isAir()) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        class_2338 end = blockAt(x + dx * distance, eyeY + dy * distance, z + dz * distance);
        return new class_3965(class_239.class_240.field_1333, end);
    }

    private static class_2338 blockAt(double px, double py, double pz) {
        return new class_2338((int) Math.floor(px), (int) Math.floor(py), (int) Math.floor(pz));
    }

    // getPassengers
    public List<class_1297> method_5685() {
        return Collections.unmodifiableList(passengers);
    }

    // startRiding: leaves any current vehicle first.
    public boolean method_5804(class_1297 vehicle) {
        if (vehicle == this) {
            return false;
        }
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public class_1297 getVehicle() {
        return vehicle;
    }
}
