// Stand-in for Minecraft's ModelTemplate (class_4942), with its JsonFactory (class_8510).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class class_4942 {
    private final Optional<class_2960> parent;
    private final List<class_4945> requiredSlots;

    // The suffix only names models made for a block, which the mod never asks for.
    public class_4942(Optional<class_2960> parent, Optional<String> suffix, class_4945... requiredSlots) {
        this.parent = parent;
        this.requiredSlots = List.of(requiredSlots);
    }

    // create: writes the model for id to output and returns id.
    public class_2960 method_25852(class_2960 id, class_4944 mapping,
            BiConsumer<class_2960, Supplier<JsonElement>> output) {
        return method_48525(id, mapping, output, this::method_48524);
    }

    // create with a factory that builds the JSON from the id and the required slots' textures.
    public class_2960 method_48525(class_2960 id, class_4944 mapping,
            BiConsumer<class_2960, Supplier<JsonElement>> output, class_8510 factory) {
        Map<class_4945, class_2960> textures = new LinkedHashMap<>();
        for (class_4945 slot : requiredSlots) {
            textures.put(slot, mapping.get(slot));
        }
        output.accept(id, () -> factory.create(id, textures));
        return id;
    }

    // createBaseTemplate: {"parent": ..., "textures": {slot: texture}}, leaving out empty parts.
    public JsonObject method_48524(class_2960 id, Map<class_4945, class_2960> textures) {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        if (!textures.isEmpty()) {
            JsonObject textureJson = new JsonObject();
            textures.forEach((slot, texture) -> textureJson.addProperty(slot.getId(), texture.toString()));
            json.add("textures", textureJson);
        }
        return json;
    }

    // JsonFactory.
    @FunctionalInterface
    public interface class_8510 {
        JsonObject create(class_2960 id, Map<class_4945, class_2960> textures);
    }
}
