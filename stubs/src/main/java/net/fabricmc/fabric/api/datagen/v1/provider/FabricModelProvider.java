// Stand-in for Fabric API's FabricModelProvider: runs the model generators and writes assets/<ns>/models/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import net.fabricmc.fabric.api.datagen.v1.DataProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public abstract class FabricModelProvider implements DataProvider {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void run() throws IOException {
        Map<class_2960, Supplier<JsonElement>> models = new LinkedHashMap<>();
        BiConsumer<class_2960, Supplier<JsonElement>> modelOutput = (id, json) -> {
            if (models.putIfAbsent(id, json) != null) {
                throw new IllegalStateException("Duplicate model definition for " + id);
            }
        };
        // The block-state generator is given no output here, so nothing it makes is collected or
        // written, whereas Fabric also writes block states and their models.
        generateBlockStateModels(new class_4910());
        generateItemModels(new class_4915(modelOutput));

        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        for (Map.Entry<class_2960, Supplier<JsonElement>> entry : models.entrySet()) {
            class_2960 id = entry.getKey();
            Path file = output.getOutputFolder()
                    .resolve("assets/" + id.method_12836() + "/models/" + id.method_12832() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(entry.getValue().get()), StandardCharsets.UTF_8);
        }
    }
}
