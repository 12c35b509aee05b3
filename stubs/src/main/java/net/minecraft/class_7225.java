// Stand-in for Minecraft's HolderLookup (class_7225), with its Provider (class_7874).
package net.minecraft;

public interface class_7225 {
    // Provider.
    interface class_7874 {
        // A provider with no registries, for callers that have no level.
        class_7874 EMPTY = new class_7874() {
        };
    }
}
