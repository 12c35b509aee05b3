// Stand-in for Minecraft's ClientboundAddEntityPacket (class_2604): an entity's id and UUID.
package net.minecraft;

import java.util.UUID;

public class class_2604 {
    private final int id;
    private final UUID uuid;

    public class_2604(int id, UUID uuid) {
        this.id = id;
        this.uuid = uuid;
    }

    // Reads the id (var-int) and the UUID (two longs).
    public class_2604(class_9129 buf) {
        this.id = buf.method_10816();
        this.uuid = new UUID(buf.readLong(), buf.readLong());
    }

    public void write(class_9129 buf) {
        buf.method_10804(id);
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
    }

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }
}
