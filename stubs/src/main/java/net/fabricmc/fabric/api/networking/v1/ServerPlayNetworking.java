// Stand-in for Fabric API's ServerPlayNetworking: server-side receivers and sending to the one client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.InProcessConnection;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    // Refused when the type has no playC2S codec; false when the type already has a receiver.
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return InProcessConnection.addReceiver(PayloadTypeRegistry.playC2S(), InProcessConnection.SERVER_RECEIVERS, type, handler);
    }

    // There is one connection, so the player only names it.
    public static void send(class_3222 player, class_8710 payload) {
        InProcessConnection.sendToClient(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }
}
