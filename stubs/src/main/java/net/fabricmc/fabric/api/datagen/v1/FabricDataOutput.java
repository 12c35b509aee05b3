// Stand-in for Fabric API's FabricDataOutput: the mod being generated for and the output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

import net.fabricmc.loader.api.ModContainer;

public final class FabricDataOutput {
    private final ModContainer modContainer;
    private final Path outputFolder;

    public FabricDataOutput(ModContainer modContainer, Path outputFolder) {
        this.modContainer = modContainer;
        this.outputFolder = outputFolder;
    }

    public ModContainer getModContainer() {
        return modContainer;
    }

    public String getModId() {
        return modContainer.getMetadata().getId();
    }

    public Path getOutputFolder() {
        return outputFolder;
    }
}
