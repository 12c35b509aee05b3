// Stand-in for Fabric Loader's ModContainer: a mod's metadata and its resources.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

public interface ModContainer {
    ModMetadata getMetadata();

    /** The file at this path among the mod's resources, if there is one. */
    Optional<Path> findPath(String file);
}
