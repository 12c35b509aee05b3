// Stand-in for Minecraft's CreativeModeTab (class_1761): a titled tab whose generator lists its items.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * Rebuilding runs the generator again for the contents, and the icon is made once.
 */
public class class_1761 {
    private final Supplier<class_1799> iconGenerator;
    private final class_2561 title;
    private final class_1761.class_7914 displayItemsGenerator;
    private final List<class_1799> displayItems = new ArrayList<>();
    private class_1799 icon;

    private class_1761(Supplier<class_1799> iconGenerator, class_2561 title, class_1761.class_7914 displayItemsGenerator) {
        this.iconGenerator = iconGenerator;
        this.title = title;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    // Runs the generator again and keeps what it outputs, in order.
    public void method_47306(class_1761.class_8128 parameters) {
        displayItems.clear();
        if (displayItemsGenerator != null) {
            // Stacks are kept as given, unlike Minecraft, which throws on a duplicate or on a
            // count other than one.
            displayItemsGenerator.accept(parameters, displayItems::add);
        }
    }

    public Collection<class_1799> method_45414() {
        return Collections.unmodifiableList(displayItems);
    }

    public class_1799 method_7747() {
        if (icon == null) {
            icon = iconGenerator == null ? class_1799.field_8037 : iconGenerator.get();
        }
        return icon;
    }

    // CreativeModeTab.Builder.
    public static class class_7913 {
        private Supplier<class_1799> iconGenerator;
        private class_2561 title = class_2561.method_43473();
        private class_1761.class_7914 displayItemsGenerator;

        public class_7913() {
        }

        public class_7913 method_47320(Supplier<class_1799> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        public class_7913 method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        public class_7913 method_47317(class_1761.class_7914 displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(iconGenerator, title, displayItemsGenerator);
        }
    }

    // CreativeModeTab.DisplayItemsGenerator.
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_1761.class_8128 parameters, class_1761.class_7704 output);
    }

    // CreativeModeTab.ItemDisplayParameters: nothing the mod reads.
    public static final class class_8128 {
        public class_8128() {
        }
    }

    // CreativeModeTab.Output: receives the tab's stacks.
    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) {
            method_45420(new class_1799(item));
        }
    }
}
