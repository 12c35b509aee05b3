// Stand-in for the game's network connection: one client and one server player in the same process.
package net.fabricmc.fabric.impl.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/**
 * A payload sent from one side is encoded with the codec registered for its type in that direction,
 * decoded into a new object from the bytes, recorded in the other side's received list and handed
 * to that side's receiver, if it has one. Everything runs at once on the calling thread.
 */
public final class InProcessConnection {
    // Receivers by payload id, filled by ServerPlayNetworking / ClientPlayNetworking.
    public static final Map<class_2960, ServerPlayNetworking.PlayPayloadHandler<?>> SERVER_RECEIVERS = new HashMap<>();
    public static final Map<class_2960, ClientPlayNetworking.PlayPayloadHandler<?>> CLIENT_RECEIVERS = new HashMap<>();

    // Decoded payloads each side received, in order.
    public static final List<class_8710> SERVER_RECEIVED = new ArrayList<>();
    public static final List<class_8710> CLIENT_RECEIVED = new ArrayList<>();

    private static MinecraftServer server;
    private static class_3222 serverPlayer;

    private InProcessConnection() {
    }

    // Adds the receiver of a type registered in that direction; false when the type already has one.
    public static <H> boolean addReceiver(PayloadTypeRegistry<?> registry, Map<class_2960, H> receivers,
            class_8710.class_9154<?> type, H handler) {
        if (!registry.isRegistered(type)) {
            throw new IllegalArgumentException("Cannot register a receiver for " + type.comp_2242()
                    + ": the payload type is not registered in that direction");
        }
        return receivers.putIfAbsent(type.comp_2242(), handler) == null;
    }

    // Sets the running server and fires SERVER_STARTING.
    public static void startServer(MinecraftServer newServer) {
        server = newServer;
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(newServer);
    }

    // Fires SERVER_STOPPED and forgets the server.
    public static void stopServer() {
        MinecraftServer stopped = server;
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(stopped);
        server = null;
    }

    // Null unless startServer was called.
    public static MinecraftServer server() {
        return server;
    }

    // The server's player for this connection, made on first use.
    public static class_3222 serverPlayer() {
        if (serverPlayer == null) {
            serverPlayer = new class_3222(new class_1937(false));
        }
        return serverPlayer;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendToServer(class_8710 payload) {
        class_8710 received = transfer(PayloadTypeRegistry.playC2S(), payload);
        SERVER_RECEIVED.add(received);
        ServerPlayNetworking.PlayPayloadHandler handler = SERVER_RECEIVERS.get(received.method_56479().comp_2242());
        if (handler != null) {
            handler.receive(received, new ServerContext());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendToClient(class_8710 payload) {
        class_8710 received = transfer(PayloadTypeRegistry.playS2C(), payload);
        CLIENT_RECEIVED.add(received);
        ClientPlayNetworking.PlayPayloadHandler handler = CLIENT_RECEIVERS.get(received.method_56479().comp_2242());
        if (handler != null) {
            handler.receive(received, new ClientContext());
        }
    }

    // Writes the payload to a fresh buffer and reads a new payload back from it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_8710 transfer(PayloadTypeRegistry<class_9129> registry, class_8710 payload) {
        class_8710.class_9154<?> type = payload.method_56479();
        class_9139 codec = registry.getCodec(type);
        if (codec == null) {
            throw new IllegalArgumentException("No codec registered for payload type " + type.comp_2242());
        }
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        class_8710 decoded = (class_8710) codec.decode(buf);
        if (buf.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + type.comp_2242() + " left " + buf.readableBytes()
                    + " bytes unread after decoding");
        }
        return decoded;
    }

    private static final class ServerContext implements ServerPlayNetworking.Context {
        @Override
        public MinecraftServer server() {
            return server;
        }

        @Override
        public class_3222 player() {
            return serverPlayer();
        }
    }

    private static final class ClientContext implements ClientPlayNetworking.Context {
        @Override
        public class_310 client() {
            return class_310.method_1551();
        }

        @Override
        public class_746 player() {
            return class_310.method_1551().field_1724;
        }
    }
}
