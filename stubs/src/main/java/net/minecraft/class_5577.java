// Stand-in for Minecraft's LevelEntityGetter (class_5577).
package net.minecraft;

import java.util.UUID;

public interface class_5577<T> {

    // get by id
    T method_31804(int id);

    // get by UUID
    T method_31808(UUID uuid);
}
