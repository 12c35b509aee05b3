// Stand-in for Cobblemon's SummaryScrollList (a fixed-size scroll list placed at a given spot).
package com.cobblemon.mod.common.client.gui.summary.widgets.common;

import net.minecraft.class_310;
import net.minecraft.class_4280;
import net.minecraft.class_5250;

public class SummaryScrollList<T extends class_4280.class_4281<T>> extends class_4280<T> {
    public static final int WIDTH = 108;
    public static final int HEIGHT = 112;

    protected final class_5250 label;

    public SummaryScrollList(int listX, int listY, class_5250 label, int slotHeight) {
        super(class_310.method_1551(), WIDTH, HEIGHT, 0, slotHeight);
        this.label = label;
        method_46421(listX);
        method_46419(listY);
    }

    // Rows span the whole list.
    @Override
    public int method_25322() {
        return field_22758;
    }

    public class_5250 getLabel() {
        return label;
    }
}
