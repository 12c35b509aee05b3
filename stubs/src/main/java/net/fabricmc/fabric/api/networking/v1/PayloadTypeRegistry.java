// Stand-in for Fabric API's PayloadTypeRegistry: payload type -> stream codec, one registry per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>("play C2S");
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>("play S2C");

    private final String name;
    private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new LinkedHashMap<>();

    private PayloadTypeRegistry(String name) {
        this.name = name;
    }

    // Client to server.
    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    // Server to client.
    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    /**
     * This returns nothing, whereas Fabric's register returns the CustomPayload.Type it creates.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<? super B, T> codec) {
        class_2960 id = type.comp_2242();
        if (codecs.containsKey(id)) {
            throw new IllegalArgumentException("Payload type " + id + " is already registered in " + name);
        }
        codecs.put(id, codec);
    }

    // The codec registered for this type, or null.
    public class_9139<? super B, ? extends class_8710> getCodec(class_8710.class_9154<?> type) {
        return codecs.get(type.comp_2242());
    }

    public boolean isRegistered(class_8710.class_9154<?> type) {
        return codecs.containsKey(type.comp_2242());
    }
}
