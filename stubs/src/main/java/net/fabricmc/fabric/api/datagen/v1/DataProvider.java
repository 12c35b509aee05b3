// Stand-in for Minecraft's DataProvider (class_2405), which the mod never names: something a pack runs to write files.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;
}
