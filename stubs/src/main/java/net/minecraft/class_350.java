// Stand-in for Minecraft's AbstractSelectionList (class_350): entries in rows of itemHeight, found by position.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class class_350<E extends class_350.class_351<E>> extends class_339 {
    private static final int HEADER_MARGIN = 4;

    // minecraft
    protected final class_310 field_22740;
    // itemHeight
    protected final int field_22741;
    private final List<E> entries = new ArrayList<>();
    private E hovered;

    public class_350(class_310 minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43473());
        this.field_22740 = minecraft;
        this.field_22741 = itemHeight;
    }

    // getRowWidth
    public int method_25322() {
        return 220;
    }

    // getRowLeft
    public int method_25342() {
        return method_46426() + field_22758 / 2 - method_25322() / 2 + 2;
    }

    // getRowTop
    public int method_25337(int index) {
        // Unlike Minecraft's AbstractSelectionList, no scroll amount or header height is added
        // here, so rows never scroll in this stub.
        return method_46427() + HEADER_MARGIN + index * field_22741;
    }

    // getEntryAtPosition: the entry whose row holds the point, or null.
    public E method_25308(double x, double y) {
        int center = method_46426() + field_22758 / 2;
        int half = method_25322() / 2;
        if (x < center - half || x > center + half || y < method_46427() || y >= method_46427() + field_22759) {
            return null;
        }
        int relative = (int) Math.floor(y - method_46427()) - HEADER_MARGIN;
        if (relative < 0) {
            return null;
        }
        int index = relative / field_22741;
        return index < entries.size() ? entries.get(index) : null;
    }

    // getHovered
    public E method_37019() {
        return hovered;
    }

    // addEntry
    protected int method_25321(E entry) {
        entries.add(entry);
        entry.field_22752 = this;
        return entries.size() - 1;
    }

    // getEntry
    public E method_25326(int index) {
        return entries.get(index);
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        hovered = method_25405(mouseX, mouseY) ? method_25308(mouseX, mouseY) : null;
        int bottom = method_46427() + field_22759;
        // Only the rows are drawn inside the scissor area, and no scrollbar is drawn as
        // Minecraft's list does.
        graphics.method_44379(method_46426(), method_46427(), method_46426() + field_22758, bottom);
        int rowLeft = method_25342();
        int rowWidth = method_25322();
        for (int i = 0; i < entries.size(); i++) {
            int rowTop = method_25337(i);
            if (rowTop + field_22741 >= method_46427() && rowTop <= bottom) {
                method_44397(graphics, mouseX, mouseY, partialTick, i, rowLeft, rowTop, rowWidth, field_22741 - 4);
            }
        }
        graphics.method_44380();
    }

    // renderItem: the entry's back layer, then the entry.
    protected void method_44397(class_332 graphics, int mouseX, int mouseY, float partialTick, int index,
            int left, int top, int width, int height) {
        E entry = method_25326(index);
        // Minecraft also outlines the selected entry here, but this stub has no selection.
        boolean isHovered = Objects.equals(hovered, entry);
        entry.method_49568(graphics, index, top, left, width, height, mouseX, mouseY, isHovered, partialTick);
        entry.method_25343(graphics, index, top, left, width, height, mouseX, mouseY, isHovered, partialTick);
    }

    // mouseClicked: passed to the entry under the mouse.
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) {
            return false;
        }
        E entry = method_25308(mouseX, mouseY);
        // Unlike Minecraft, an entry that handles the click does not become focused and no
        // dragging starts.
        return entry != null && entry.method_25402(mouseX, mouseY, button);
    }

    @Override
    protected void method_47399(class_6382 output) {
    }

    // Entry: one row of the list.
    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        // list
        protected class_350<E> field_22752;

        // render
        public abstract void method_25343(class_332 graphics, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovering, float partialTick);

        // renderBack
        public void method_49568(class_332 graphics, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovering, float partialTick) {
        }

        // isMouseOver: true when the list's entry at that position is this one.
        @Override
        public boolean method_25405(double mouseX, double mouseY) {
            return Objects.equals(field_22752.method_25308(mouseX, mouseY), this);
        }
    }
}
