// Stand-in for Minecraft's AttributeModifier (class_1322).
package net.minecraft;

public record class_1322(class_2960 id, double amount, class_1322.class_1323 operation) {

    // AttributeModifier.Operation.
    public enum class_1323 {
        field_6328,
        ADD_MULTIPLIED_BASE,
        ADD_MULTIPLIED_TOTAL
    }
}
