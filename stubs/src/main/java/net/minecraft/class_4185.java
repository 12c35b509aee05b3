// Stand-in for Minecraft's Button (class_4185): a widget that runs its OnPress when clicked.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    // onPress
    public void method_25306() {
        onPress.onPress(this);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Minecraft draws a sprite and centres the text, but here it is a flat box with the text
        // at x + 4.
        graphics.method_25294(method_46426(), method_46427(), method_46426() + field_22758,
                method_46427() + field_22759, method_25367() ? 0xFFA0A0A0 : 0xFF707070);
        graphics.method_27535(class_310.method_1551().field_1772, getMessage(), method_46426() + 4,
                method_46427() + (field_22759 - 8) / 2, 0xFFFFFF);
    }

    @Override
    protected void method_47399(class_6382 output) {
    }

    // OnPress
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
