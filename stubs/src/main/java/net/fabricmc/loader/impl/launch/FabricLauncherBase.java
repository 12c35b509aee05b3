// Stand-in for Fabric Loader's FabricLauncherBase: hands out the game class loader.
package net.fabricmc.loader.impl.launch;

public class FabricLauncherBase {
    private static FabricLauncherBase launcher;

    private final ClassLoader targetClassLoader;

    public FabricLauncherBase(ClassLoader targetClassLoader) {
        this.targetClassLoader = targetClassLoader;
    }

    public static FabricLauncherBase getLauncher() {
        return launcher;
    }

    public static void setLauncher(FabricLauncherBase value) {
        launcher = value;
    }

    /** The class loader the game and the mods are loaded through. */
    public ClassLoader getTargetClassLoader() {
        return targetClassLoader;
    }
}
