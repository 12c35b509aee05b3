// Stand-in for Minecraft's DataComponentType (class_9331): a key for a typed value on an item stack.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    private final Codec<T> codec;

    private class_9331(Codec<T> codec) {
        this.codec = codec;
    }

    public static <T> class_9331.class_9332<T> method_57873() {
        return new class_9332<>();
    }

    // The codec that saves the value, or null for a type that is not saved.
    public Codec<T> codec() {
        return codec;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_49658.method_10221(this);
        return id == null ? "DataComponentType@" + Integer.toHexString(hashCode()) : id.toString();
    }

    // DataComponentType.Builder.
    public static final class class_9332<T> {
        private Codec<T> codec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>(codec);
        }
    }
}
