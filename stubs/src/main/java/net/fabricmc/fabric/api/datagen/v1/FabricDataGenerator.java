// Stand-in for Fabric API's FabricDataGenerator: packs of providers that write files under one folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    // No registries are loaded, so providers get an empty lookup.
    private final CompletableFuture<class_7225.class_7874> registries =
            CompletableFuture.completedFuture(new class_7225.class_7874() {
            });
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(Path outputDir, ModContainer mod) {
        this.output = new FabricDataOutput(mod, outputDir);
    }

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    // Runs every pack's providers in the order they were added.
    public void run() {
        for (Pack pack : packs) {
            for (DataProvider provider : pack.providers) {
                try {
                    // The first IOException ends the whole run, rethrown unchecked, whereas
                    // Minecraft's DataProvider.run takes a CachedOutput and returns a
                    // CompletableFuture instead of throwing.
                    provider.run();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }

    public final class Pack {
        private final List<DataProvider> providers = new ArrayList<>();

        private Pack() {
        }

        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
