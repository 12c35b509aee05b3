// Stand-in for DataFixerUpper's Codec: turns a value into JSON and back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
    Codec<String> STRING = primitive(JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new, "string");
    Codec<Integer> INT = primitive(JsonPrimitive::isNumber, JsonPrimitive::getAsInt, JsonPrimitive::new, "number");
    Codec<Boolean> BOOL = primitive(JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean, JsonPrimitive::new, "boolean");

    JsonElement encode(A value);

    A decode(JsonElement json);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public JsonElement encode(S value) {
                return self.encode(from.apply(value));
            }

            @Override
            public S decode(JsonElement json) {
                return to.apply(self.decode(json));
            }
        };
    }

    // A codec for one JSON primitive kind; decoding anything else throws.
    private static <A> Codec<A> primitive(Predicate<JsonPrimitive> isKind, Function<JsonPrimitive, A> read,
                                          Function<A, JsonPrimitive> write, String kind) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) {
                return write.apply(value);
            }

            @Override
            public A decode(JsonElement json) {
                // Wrong input throws here, whereas DataFixerUpper codecs work through DynamicOps
                // and report failure as an error DataResult; this stub only reads and writes Gson
                // JSON.
                if (!(json instanceof JsonPrimitive primitive) || !isKind.test(primitive)) {
                    throw new IllegalArgumentException("Not a " + kind + ": " + json);
                }
                return read.apply(primitive);
            }
        };
    }
}
