// Stand-in for Fabric API's ClientPlayNetworking: client-side receivers and sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.impl.networking.InProcessConnection;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    // Refused when the type has no playS2C codec; false when the type already has a receiver.
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return InProcessConnection.addReceiver(PayloadTypeRegistry.playS2C(), InProcessConnection.CLIENT_RECEIVERS, type, handler);
    }

    public static void send(class_8710 payload) {
        InProcessConnection.sendToServer(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        class_746 player();
    }
}
