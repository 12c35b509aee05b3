// Stand-in for Minecraft's WidgetSprites (class_8666): which sprite to draw for enabled/focused.
package net.minecraft;

/**
 * A plain class here, so unlike Minecraft's record it has no accessors or value equality.
 */
public class class_8666 {
    private final class_2960 enabled;
    private final class_2960 disabled;
    private final class_2960 enabledFocused;
    private final class_2960 disabledFocused;

    public class_8666(class_2960 enabled, class_2960 focused) {
        this(enabled, enabled, focused, focused);
    }

    public class_8666(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused, class_2960 disabledFocused) {
        this.enabled = enabled;
        this.disabled = disabled;
        this.enabledFocused = enabledFocused;
        this.disabledFocused = disabledFocused;
    }

    // get
    public class_2960 method_52729(boolean isEnabled, boolean isFocused) {
        if (isEnabled) {
            return isFocused ? enabledFocused : enabled;
        }
        return isFocused ? disabledFocused : disabled;
    }
}
