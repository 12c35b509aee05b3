// Stand-in for Minecraft's ByteBufCodecs (class_9135): stream codecs for basic values.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.IntFunction;

public final class class_9135 {
    public static final class_9139<ByteBuf, Integer> field_48550 = class_9139.of(class_2540::writeVarInt, class_2540::readVarInt);
    public static final class_9139<ByteBuf, Long> field_48551 = class_9139.of(class_2540::writeVarLong, class_2540::readVarLong);
    public static final class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

    // A var-int length, then the bytes.
    public static final class_9139<ByteBuf, byte[]> field_48987 = class_9139.of(
            (buf, bytes) -> {
                class_2540.writeVarInt(buf, bytes.length);
                buf.writeBytes(bytes);
            },
            buf -> {
                // This stub checks no maximum length, while Minecraft's string codec limits
                // strings to 32767 characters and throws on longer ones.
                byte[] bytes = new byte[class_2540.readVarInt(buf)];
                buf.readBytes(bytes);
                return bytes;
            });

    // The UTF-8 bytes as a byte array.
    public static final class_9139<ByteBuf, String> field_48554 = field_48987.method_56432(
            bytes -> new String(bytes, StandardCharsets.UTF_8),
            text -> text.getBytes(StandardCharsets.UTF_8));

    private class_9135() {
    }

    // The codec's JSON, written as a UTF-8 string.
    public static <T> class_9139<ByteBuf, T> method_56368(Codec<T> codec) {
        // This stub sends JSON text, whereas Minecraft's fromCodec writes the value as an NBT tag,
        // so the bytes differ.
        return field_48554.method_56432(json -> codec.decode(JsonParser.parseString(json)), value -> codec.encode(value).toString());
    }

    // A present flag, then the value when present.
    public static <B extends ByteBuf, V> class_9139<B, Optional<V>> method_56382(class_9139<B, V> codec) {
        return class_9139.of(
                (buf, value) -> {
                    buf.writeBoolean(value.isPresent());
                    value.ifPresent(v -> codec.encode(buf, v));
                },
                buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty());
    }

    // A var-int count, then each element.
    public static <B extends ByteBuf, V, C extends Collection<V>> class_9139<B, C> method_56376(
            IntFunction<C> factory, class_9139<? super B, V> codec) {
        return class_9139.of(
                (buf, values) -> {
                    class_2540.writeVarInt(buf, values.size());
                    for (V value : values) {
                        codec.encode(buf, value);
                    }
                },
                buf -> {
                    int count = class_2540.readVarInt(buf);
                    C values = factory.apply(count);
                    for (int i = 0; i < count; i++) {
                        values.add(codec.decode(buf));
                    }
                    return values;
                });
    }

    public static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> method_56376(ArrayList::new, codec);
    }
}
