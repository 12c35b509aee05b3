// Stand-in for Fabric Loader's ModMetadata: only the mod id.
package net.fabricmc.loader.api.metadata;

public interface ModMetadata {
    String getId();
}
