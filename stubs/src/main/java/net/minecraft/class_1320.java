// Stand-in for Minecraft's Attribute (class_1320): a named value with a default.
package net.minecraft;

public class class_1320 {
    private final String descriptionId;
    private final double defaultValue;

    public class_1320(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return descriptionId;
    }
}
