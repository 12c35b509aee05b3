// Stand-in for Minecraft's SoundEvents (class_3417): the two sounds the mod names.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_14581 = sound("item.armor.equip_generic");
    public static final class_6880<class_3414> field_15015 = sound("ui.button.click");

    private class_3417() {
    }

    private static class_6880<class_3414> sound(String name) {
        return class_6880.method_40223(new class_3414(class_2960.method_60656(name)));
    }
}
