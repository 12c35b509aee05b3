// Stand-in for Fabric Loader's KnotClassLoader: the game class loader, child first for game and mod classes.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Resources (getResource, getResources) come from the parent, as ClassLoader does by default. */
public final class KnotClassLoader extends ClassLoader {
    /** Libraries, the JDK and the loader itself: always the parent's classes, never defined here. */
    private static final String[] PARENT_PREFIXES = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.w3c.", "org.xml.", "org.ietf.",
        "kotlin.", "kotlinx.", "org.spongepowered.", "org.objectweb.", "org.slf4j.", "com.google.",
        "org.reflections.", "io.netty.", "org.joml.", "org.jetbrains.", "org.junit.", "org.opentest4j.",
        "org.apiguardian.", "javassist.", "net.fabricmc.loader.", "net.fabricmc.api."
    };
    /** Mixin's generated classes live under its own package but are made here. */
    private static final String MIXIN_SYNTHETIC = "org.spongepowered.asm.synthetic.";

    private final KnotClassDelegate delegate = new KnotClassDelegate();
    /** Packages of the mixin configs ("a.b.mixin."): their classes are read by Mixin, never loaded. */
    private final List<String> mixinPackages;

    KnotClassLoader(ClassLoader parent, List<String> mixinPackages) {
        super("knot", parent);
        this.mixinPackages = mixinPackages;
    }

    void setMixinTransformer(IMixinTransformer transformer) {
        delegate.setMixinTransformer(transformer);
    }

    static boolean isParentClass(String name) {
        if (name.startsWith(MIXIN_SYNTHETIC)) {
            return false;
        }
        for (String prefix : PARENT_PREFIXES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = isParentClass(name) ? getParent().loadClass(name) : findClass(name);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        for (String pkg : mixinPackages) {
            if (name.startsWith(pkg)) {
                throw new ClassNotFoundException(name + " is in a mixin package and cannot be loaded as a class");
            }
        }
        byte[] bytes = delegate.transform(name, readClassBytes(name));
        if (bytes == null) {
            throw new ClassNotFoundException(name);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The untransformed class file from the parent's resources, or null if there is none. */
    byte[] readClassBytes(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
