// Stand-in for Minecraft's ItemAttributeModifiers (class_9285): attribute modifiers an item gives, per slot group.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_9285 {
    private final List<Entry> modifiers;
    private final boolean showInTooltip;

    private class_9285(List<Entry> modifiers, boolean showInTooltip) {
        this.modifiers = List.copyOf(modifiers);
        this.showInTooltip = showInTooltip;
    }

    public static Builder method_57480() {
        return new Builder();
    }

    public class_9285 method_58423(boolean showInTooltip) {
        return new class_9285(modifiers, showInTooltip);
    }

    public List<Entry> modifiers() {
        return modifiers;
    }

    public boolean showInTooltip() {
        return showInTooltip;
    }

    @Override
    public String toString() {
        // This text differs from Minecraft's, where this type is a record that prints its fields
        // by name.
        return "ItemAttributeModifiers" + modifiers + (showInTooltip ? "" : " (no tooltip)");
    }

    public record Entry(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
    }

    public static final class Builder {
        private final List<Entry> entries = new ArrayList<>();

        public Builder method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
            entries.add(new Entry(attribute, modifier, slot));
            return this;
        }

        public class_9285 method_57486() {
            return new class_9285(entries, true);
        }
    }
}
