// Stand-in for Minecraft's BuiltInRegistries (class_7923): the registries, created empty.
package net.minecraft;

public final class class_7923 {
    /**
     * Every registry starts empty in this stub, unlike Minecraft's, which hold the vanilla
     * entries.
     */
    public static final class_2378<class_1792> field_41178 = create("item");
    public static final class_2378<class_2248> field_41175 = create("block");
    public static final class_2378<class_2591<?>> field_41181 = create("block_entity_type");
    public static final class_2378<class_1761> field_44687 = new class_2370<>(class_7924.field_44688);
    public static final class_2378<class_9331<?>> field_49658 = create("data_component_type");
    public static final class_2378<class_1741> field_48976 = create("armor_material");
    public static final class_2378<class_3917<?>> field_41187 = create("menu");

    private class_7923() {
    }

    private static <T> class_2378<T> create(String name) {
        return new class_2370<T>(class_5321.createRegistryKey(class_2960.method_60656(name)));
    }
}
