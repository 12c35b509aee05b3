// Stand-in for Minecraft's ArmorItem (class_1738): an item worn in an armor slot, made of a material.
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_6880<class_1741> material;
    private final class_1738.class_8051 type;

    public class_1738(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public class_6880<class_1741> getMaterial() {
        return material;
    }

    public class_1738.class_8051 getType() {
        return type;
    }

    // ArmorItem.Type: the armor piece and the slot it is worn in.
    public enum class_8051 {
        field_41934(class_1304.field_6169),
        field_41935(class_1304.CHEST),
        field_41936(class_1304.LEGS),
        field_41937(class_1304.FEET);

        private final class_1304 slot;

        class_8051(class_1304 slot) {
            this.slot = slot;
        }

        public class_1304 getSlot() {
            return slot;
        }
    }
}
