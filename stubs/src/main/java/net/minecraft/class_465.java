// Stand-in for Minecraft's AbstractContainerScreen (class_465): draws a menu's slots at leftPos/topPos and finds the hovered one.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    private static final int SLOT_SIZE = 16;

    // imageWidth
    public int field_2792 = 176;
    // imageHeight
    public int field_2779 = 166;
    // titleLabelX, titleLabelY
    protected int field_25267 = 8;
    protected int field_25268 = 6;
    // inventoryLabelX, inventoryLabelY
    protected int field_25269 = 8;
    public int field_25270;
    // menu
    public final T field_2797;
    // hoveredSlot
    public class_1735 field_2787;
    // leftPos
    public int field_2776;
    // topPos
    public int field_2800;
    private final class_1661 playerInventory;

    public class_465(T menu, class_1661 playerInventory, class_2561 title) {
        super(title);
        this.field_2797 = menu;
        this.playerInventory = playerInventory;
        this.field_25270 = field_2779 - 94;
    }

    public class_1661 getPlayerInventory() {
        return playerInventory;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    // render: background, renderBg, widgets, then the slots and labels in the panel's coordinates.
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_25420(graphics, mouseX, mouseY, partialTick);
        method_2389(graphics, partialTick, mouseX, mouseY);
        for (class_4068 renderable : renderables) {
            renderable.method_25394(graphics, mouseX, mouseY, partialTick);
        }
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(field_2776, field_2800, 0);
        field_2787 = null;
        for (class_1735 slot : field_2797.field_7761) {
            method_2385(graphics, slot);
            if (isHovering(slot, mouseX, mouseY)) {
                field_2787 = slot;
            }
        }
        method_2388(graphics, mouseX, mouseY);
        graphics.method_51448().method_22909();
    }

    // renderBg
    protected abstract void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY);

    // renderLabels: the title and the inventory label, relative to the panel.
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        graphics.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        graphics.method_51439(field_22793, class_2561.method_43471("container.inventory"), field_25269, field_25270,
                0x404040, false);
    }

    // renderSlot: the slot's item at its position (the pose is already at leftPos/topPos).
    protected void method_2385(class_332 graphics, class_1735 slot) {
        class_1799 stack = slot.method_7677();
        if (!stack.method_7960()) {
            graphics.method_51427(stack, slot.field_7873, slot.field_7872);
        }
    }

    // renderTooltip: the hovered slot's item tooltip when nothing is carried.
    protected void method_2380(class_332 graphics, int mouseX, int mouseY) {
        if (field_2797.method_34255().method_7960() && field_2787 != null && field_2787.method_7681()) {
            graphics.method_51446(field_22793, field_2787.method_7677(), mouseX, mouseY);
        }
    }

    private boolean isHovering(class_1735 slot, int mouseX, int mouseY) {
        int x = field_2776 + slot.field_7873;
        int y = field_2800 + slot.field_7872;
        return mouseX >= x && mouseX < x + SLOT_SIZE && mouseY >= y && mouseY < y + SLOT_SIZE;
    }
}
