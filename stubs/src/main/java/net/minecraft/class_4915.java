// Stand-in for Minecraft's ItemModelGenerators (class_4915).
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class class_4915 {
    // output: receives each model id and its JSON.
    public final BiConsumer<class_2960, Supplier<JsonElement>> field_22844;

    public class_4915(BiConsumer<class_2960, Supplier<JsonElement>> output) {
        this.field_22844 = output;
    }
}
