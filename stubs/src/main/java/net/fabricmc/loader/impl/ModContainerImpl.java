// Stand-in for Fabric Loader's ModContainerImpl: one mod read from a fabric.mod.json on the classpath.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.impl.launch.FabricLauncherBase;

public final class ModContainerImpl implements ModContainer {
    private static final String MOD_JSON = "fabric.mod.json";

    private final String id;
    /** URL of the folder or jar root that holds this mod's fabric.mod.json. */
    private final String root;
    private final Map<String, List<String>> entrypoints = new LinkedHashMap<>();
    private final List<String> mixinConfigs = new ArrayList<>();

    private ModContainerImpl(URL modJson, JsonObject json) {
        String url = modJson.toString();
        this.root = url.substring(0, url.length() - MOD_JSON.length());
        // A fabric.mod.json with no "id" gets its own URL as its id here, whereas Fabric Loader
        // rejects such a file.
        this.id = json.has("id") ? json.get("id").getAsString() : url;
        if (json.has("entrypoints")) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entrypoints").entrySet()) {
                List<String> classes = new ArrayList<>();
                // Only the class name is kept: an adapter given in the object form is ignored,
                // whereas Fabric Loader hands the value to that language adapter.
                for (JsonElement value : asList(e.getValue())) {
                    // Either "a.b.C" or {"value": "a.b.C", "adapter": ...}.
                    classes.add(value.isJsonObject() ? value.getAsJsonObject().get("value").getAsString() : value.getAsString());
                }
                entrypoints.put(e.getKey(), classes);
            }
        }
        if (json.has("mixins")) {
            // The environment in the object form is ignored, so every config is applied on both
            // sides, whereas Fabric Loader skips configs meant for the other environment.
            for (JsonElement value : asList(json.get("mixins"))) {
                // Either "x.mixins.json" or {"config": "x.mixins.json", "environment": ...}.
                mixinConfigs.add(value.isJsonObject() ? value.getAsJsonObject().get("config").getAsString() : value.getAsString());
            }
        }
    }

    private static List<JsonElement> asList(JsonElement element) {
        List<JsonElement> list = new ArrayList<>();
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(list::add);
        } else {
            list.add(element);
        }
        return list;
    }

    /** Every mod whose fabric.mod.json this class loader can see, in classpath order. */
    public static List<ModContainerImpl> readAll(ClassLoader loader) throws IOException {
        List<ModContainerImpl> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources(MOD_JSON))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new ModContainerImpl(url, JsonParser.parseReader(reader).getAsJsonObject()));
            }
        }
        return mods;
    }

    public String getId() {
        return id;
    }

    /** Class names listed under this entrypoint key ("preLaunch", "main", "client", "fabric-datagen"). */
    public List<String> getEntrypoints(String key) {
        return entrypoints.getOrDefault(key, List.of());
    }

    public List<String> getMixinConfigs() {
        return mixinConfigs;
    }

    @Override
    public ModMetadata getMetadata() {
        return () -> id;
    }

    @Override
    public Optional<Path> findPath(String file) {
        FabricLauncherBase launcher = FabricLauncherBase.getLauncher();
        ClassLoader loader = launcher != null ? launcher.getTargetClassLoader() : ModContainerImpl.class.getClassLoader();
        try {
            // Prefer the copy beside this mod's fabric.mod.json; else the first one on the classpath.
            URL found = null;
            // Fabric Loader looks only inside the mod's own root paths; here a file that is
            // missing from this mod can still be returned from another classpath entry.
            for (URL url : Collections.list(loader.getResources(file))) {
                if (url.toString().startsWith(root)) {
                    found = url;
                    break;
                }
                if (found == null) {
                    found = url;
                }
            }
            if (found == null) {
                return Optional.empty();
            }
            URI uri = found.toURI();
            if ("jar".equals(uri.getScheme())) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException alreadyOpen) {
                    // Path.of below uses the open one.
                }
            }
            return Optional.of(Path.of(uri));
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot find " + file + " in mod " + id, e);
        }
    }

    @Override
    public String toString() {
        return id;
    }
}
