// Stand-in for Fabric Loader's KnotClient: boots Mixin over the knot class loader and runs the mods' entrypoints.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint;
import net.fabricmc.loader.impl.ModContainerImpl;
import net.fabricmc.loader.impl.launch.FabricLauncherBase;

public final class KnotClient {
    private static final Logger LOGGER = LoggerFactory.getLogger("Knot");
    private static final String DATA_GENERATOR = "net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator";
    private static final String DATA_GENERATOR_ENTRYPOINT = "net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint";

    private static KnotClassLoader knot;
    private static List<ModContainerImpl> mods;
    private static Throwable failure;

    private KnotClient() {
    }

    public static void main(String[] args) {
        start();
    }

    /**
     * Starts the game once per JVM: Mixin, then the preLaunch, main and client entrypoints (and the
     * datagen ones with -Dfabric-api.datagen). Gives back the knot class loader; later calls give the same one.
     */
    public static synchronized ClassLoader start() {
        if (failure != null) {
            throw new IllegalStateException("Knot failed to start earlier", failure);
        }
        if (knot == null) {
            try {
                launch();
            } catch (RuntimeException | Error e) {
                failure = e;
                throw e;
            }
        }
        return knot;
    }

    /** The mods read from the classpath (after start()). */
    public static List<ModContainerImpl> getMods() {
        return mods;
    }

    private static void launch() {
        ClassLoader parent = KnotClient.class.getClassLoader();
        List<String> configs = new ArrayList<>();
        List<String> mixinPackages = new ArrayList<>();
        try {
            mods = ModContainerImpl.readAll(parent);
            for (ModContainerImpl mod : mods) {
                for (String config : mod.getMixinConfigs()) {
                    configs.add(config);
                    mixinPackages.add(readMixinPackage(parent, config) + ".");
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the mods' fabric.mod.json", e);
        }
        LOGGER.info("[Knot] Mods: {}; mixin configs: {}", mods, configs);

        // 1. The game class loader, known to the thread, the mod and the Mixin service.
        KnotClassLoader loader = new KnotClassLoader(parent, mixinPackages);
        Thread.currentThread().setContextClassLoader(loader);
        FabricLauncherBase.setLauncher(new FabricLauncherBase(loader));
        MixinServiceKnot.setGameLoader(loader);

        // 2-6. Mixin: bootstrap, configs, client side, INIT then DEFAULT phase, one transformer.
        MixinBootstrap.init();
        for (String config : configs) {
            Mixins.addConfiguration(config);
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot move Mixin to its DEFAULT phase", unwrap(e));
        }
        loader.setMixinTransformer(MixinServiceKnot.getTransformerFactory().createTransformer());
        knot = loader;
        LOGGER.info("[Knot] Mixin ready, side CLIENT, phase DEFAULT");

        // 7. The entrypoints, loaded through the knot class loader.
        for (String name : entrypoints("preLaunch")) {
            LOGGER.info("[Knot] preLaunch: {}", name);
            ((PreLaunchEntrypoint) instantiate(name)).onPreLaunch();
        }
        // Fabric Loader runs the main and client entrypoints later, from hooks in the game's own
        // startup; here they run at once, right after preLaunch, inside start().
        for (String name : entrypoints("main")) {
            LOGGER.info("[Knot] main: {}", name);
            ((ModInitializer) instantiate(name)).onInitialize();
        }
        for (String name : entrypoints("client")) {
            LOGGER.info("[Knot] client: {}", name);
            ((ClientModInitializer) instantiate(name)).onInitializeClient();
        }
        if (System.getProperty("fabric-api.datagen") != null) {
            String dir = System.getProperty("fabric-api.datagen.output-dir");
            if (dir == null) {
                throw new IllegalStateException("-Dfabric-api.datagen needs -Dfabric-api.datagen.output-dir=DIR");
            }
            runDatagen(Path.of(dir));
        }
    }

    /**
     * Runs every mod's fabric-datagen entrypoints into outputDir: one FabricDataGenerator per mod,
     * each entrypoint's onInitializeDataGenerator, then the generator's run(). Call after start().
     */
    public static synchronized void runDatagen(Path outputDir) {
        try {
            Class<?> generatorClass = Class.forName(DATA_GENERATOR, true, knot);
            Method initialize = Class.forName(DATA_GENERATOR_ENTRYPOINT, true, knot)
                .getMethod("onInitializeDataGenerator", generatorClass);
            for (ModContainerImpl mod : mods) {
                List<String> names = mod.getEntrypoints("fabric-datagen");
                if (names.isEmpty()) {
                    continue;
                }
                Object generator = generatorClass.getConstructor(Path.class, ModContainer.class).newInstance(outputDir, mod);
                for (String name : names) {
                    LOGGER.info("[Knot] fabric-datagen: {} -> {}", name, outputDir);
                    initialize.invoke(instantiate(name), generator);
                }
                generatorClass.getMethod("run").invoke(generator);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Data generation failed", unwrap(e));
        }
    }

    private static List<String> entrypoints(String key) {
        List<String> names = new ArrayList<>();
        for (ModContainerImpl mod : mods) {
            names.addAll(mod.getEntrypoints(key));
        }
        return names;
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className, true, knot).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, unwrap(e));
        }
    }

    private static Throwable unwrap(ReflectiveOperationException e) {
        return e instanceof InvocationTargetException ? e.getCause() : e;
    }

    /** The "package" of a mixin config: all its classes are mixins. */
    private static String readMixinPackage(ClassLoader loader, String config) throws IOException {
        try (InputStream in = loader.getResourceAsStream(config)) {
            if (in == null) {
                throw new IOException("Mixin config " + config + " not found");
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return json.get("package").getAsString();
        }
    }
}
