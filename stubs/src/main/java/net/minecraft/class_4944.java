// Stand-in for Minecraft's TextureMapping (class_4944).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4944 {
    private final Map<class_4945, class_2960> slots = new LinkedHashMap<>();

    // put
    public class_4944 method_25868(class_4945 slot, class_2960 texture) {
        slots.put(slot, texture);
        return this;
    }

    // The texture for slot; throws if the mapping has none.
    public class_2960 get(class_4945 slot) {
        class_2960 texture = slots.get(slot);
        if (texture == null) {
            throw new IllegalStateException("Missing texture for slot " + slot);
        }
        return texture;
    }
}
