// Stand-in for Minecraft's DataComponents (class_9334): the vanilla component types the mod uses.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9334 {
    public static final class_9331<Integer> field_50071 = class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57880();
    public static final class_9331<class_9280> field_49637 = class_9331.<class_9280>method_57873()
            .method_57881(Codec.INT.xmap(class_9280::new, class_9280::value)).method_57880();
    /**
     * This stub gives no codec, so codec() returns null, while Minecraft gives its text and
     * attribute-modifier component types a codec for saving.
     */
    public static final class_9331<class_2561> field_50239 = class_9331.<class_2561>method_57873().method_57880();
    public static final class_9331<class_9285> field_49636 = class_9331.<class_9285>method_57873().method_57880();
    public static final class_9331<class_9300> field_49630 = class_9331.<class_9300>method_57873()
            .method_57881(Codec.BOOL.xmap(class_9300::new, class_9300::showInTooltip)).method_57880();

    private class_9334() {
    }
}
