// Stand-in for Minecraft's AbstractWidget (class_339): a rectangle that renders and takes left clicks.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    // width
    public int field_22758;
    // height
    public int field_22759;
    // isHovered
    protected boolean field_22762;
    // active
    public boolean field_22763 = true;
    // visible
    public boolean field_22764 = true;
    private int x;
    private int y;
    private class_2561 message;
    private boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    // render: updates the hover state, then renderWidget.
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        if (!field_22764) {
            return;
        }
        field_22762 = isWithin(mouseX, mouseY);
        method_48579(graphics, mouseX, mouseY, partialTick);
    }

    // renderWidget
    protected abstract void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick);

    // updateWidgetNarration
    protected abstract void method_47399(class_6382 output);

    // onClick
    public void method_25348(double mouseX, double mouseY) {
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_22763 && field_22764 && button == 0 && isWithin(mouseX, mouseY)) {
            // Minecraft's AbstractWidget plays the button click sound before onClick, but this
            // stub plays no sound.
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && isWithin(mouseX, mouseY);
    }

    // isHoveredOrFocused
    public boolean method_25367() {
        return field_22762 || focused;
    }

    public boolean isHovered() {
        return field_22762;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    // getX
    public int method_46426() {
        return x;
    }

    // getY
    public int method_46427() {
        return y;
    }

    // setX
    public void method_46421(int x) {
        this.x = x;
    }

    // setY
    public void method_46419(int y) {
        this.y = y;
    }

    public class_2561 getMessage() {
        return message;
    }

    private boolean isWithin(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }
}
