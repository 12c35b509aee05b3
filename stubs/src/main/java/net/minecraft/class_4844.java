// Stand-in for Minecraft's UUIDUtil (class_4844).
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.UUID;

public final class class_4844 {
    public static final Codec<UUID> field_41525 = Codec.STRING.xmap(UUID::fromString, UUID::toString);

    private class_4844() {
    }
}
