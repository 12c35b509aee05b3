// Stand-in for Minecraft's Screen (class_437): keeps its widgets, renders them and passes mouse events on.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    // title
    protected final class_2561 field_22785;
    // minecraft
    public class_310 field_22787;
    // width
    public int field_22789;
    // height
    public int field_22790;
    // font
    public class_327 field_22793;
    public final List<class_364> children = new ArrayList<>();
    public final List<class_4068> renderables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 getTitle() {
        return field_22785;
    }

    // Called by Minecraft.setScreen with the window size.
    public final void init(class_310 minecraft, int width, int height) {
        this.field_22787 = minecraft;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = minecraft.field_1772;
        children.clear();
        renderables.clear();
        method_25426();
    }

    // init
    protected void method_25426() {
    }

    // Called by Minecraft.setScreen when another screen replaces this one.
    public void removed() {
    }

    // addRenderableWidget
    protected <T extends class_364 & class_4068> T method_37063(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    // addRenderableOnly
    protected <T extends class_4068> T method_37060(T renderable) {
        renderables.add(renderable);
        return renderable;
    }

    // render: the background, then every renderable.
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_25420(graphics, mouseX, mouseY, partialTick);
        for (class_4068 renderable : renderables) {
            renderable.method_25394(graphics, mouseX, mouseY, partialTick);
        }
    }

    // renderBackground: a dark fill over the whole screen.
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    // isPauseScreen
    public boolean method_25421() {
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            // Minecraft's Screen asks every child without checking isMouseOver first, and the
            // child that handles the click becomes focused and, for the left button, dragging;
            // this stub does neither.
            if (child.method_25405(mouseX, mouseY) && child.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        for (class_364 child : children) {
            // Minecraft passes drags only to the focused, dragging child on the left button, but
            // this stub passes them to any child under the mouse.
            if (child.method_25405(mouseX, mouseY) && child.method_25403(mouseX, mouseY, button, dragX, dragY)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child.method_25405(mouseX, mouseY) && child.method_25406(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        for (class_364 child : children) {
            if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, scrollX, scrollY)) {
                return true;
            }
        }
        return false;
    }
}
