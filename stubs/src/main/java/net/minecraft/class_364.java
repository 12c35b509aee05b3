// Stand-in for Minecraft's GuiEventListener (class_364): mouse events, each false unless handled.
package net.minecraft;

public interface class_364 {

    // mouseClicked
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    // mouseReleased
    default boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    // mouseDragged
    default boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    // mouseScrolled
    default boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    // isMouseOver
    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    // setFocused
    default void method_25365(boolean focused) {
    }

    // isFocused
    default boolean method_25370() {
        return false;
    }
}
