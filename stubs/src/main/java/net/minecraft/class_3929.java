// Stand-in for Minecraft's MenuScreens (class_3929): one screen factory per menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> FACTORIES = new HashMap<>();

    private class_3929() {
    }

    // register
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type,
            class_3930<M, U> factory) {
        if (FACTORIES.put(type, factory) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
        }
    }

    public static boolean hasFactory(class_3917<?> type) {
        return FACTORIES.containsKey(type);
    }

    // Builds the screen for a client menu through its type's factory.
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> class_437 createScreen(M menu, class_1661 inventory, class_2561 title) {
        class_3930<M, ?> factory = (class_3930<M, ?>) FACTORIES.get(menu.method_17358());
        // Minecraft's MenuScreens logs a warning and opens no screen when the type has no factory,
        // but this stub throws instead.
        if (factory == null) {
            throw new IllegalStateException("No screen registered for menu type " + menu.method_17358());
        }
        return factory.create(menu, inventory, title);
    }

    // ScreenConstructor
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T menu, class_1661 inventory, class_2561 title);
    }
}
