// Stand-in for Minecraft's BlockEntityType (class_2591), with Builder (class_2592) and BlockEntitySupplier (class_5559).
package net.minecraft;

import java.util.List;
import java.util.Set;

/**
 * Pairs a block-entity factory with the blocks it may sit on: create passes pos and state straight
 * to the factory, and isValid checks the state's block against that set.
 */
public class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;
    private final Set<class_2248> validBlocks;

    private class_2591(class_5559<? extends T> factory, Set<class_2248> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T create(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    public boolean isValid(class_2680 state) {
        return validBlocks.contains(state.getBlock());
    }

    public Set<class_2248> getValidBlocks() {
        return validBlocks;
    }

    // Builder.
    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final Set<class_2248> validBlocks;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        // of
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, Set.copyOf(List.of(blocks)));
        }

        // build: the argument is the game's data-fixer type, unused here (the mod passes null).
        public class_2591<T> method_11034(Object dataType) {
            return new class_2591<>(factory, validBlocks);
        }
    }

    // BlockEntitySupplier.
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
