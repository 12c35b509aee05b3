// Stand-in for Cobblemon's MoveCategoryIcon (draws a damage category's icon).
package com.cobblemon.mod.common.client.gui;

import com.cobblemon.mod.common.api.moves.categories.DamageCategory;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class MoveCategoryIcon {
    public static final class_2960 CATEGORIES_TEXTURE = class_2960.method_60655("cobblemon",
            "textures/gui/move_categories.png");
    public static final int WIDTH = 24;
    public static final int HEIGHT = 16;

    private final Number x;
    private final Number y;
    private final DamageCategory category;

    public MoveCategoryIcon(Number x, Number y, DamageCategory category) {
        this.x = x;
        this.y = y;
        this.category = category;
    }

    // The sheet holds the icons stacked, in DamageCategory order.
    public void render(class_332 context) {
        int count = DamageCategory.values().length;
        context.method_25290(CATEGORIES_TEXTURE, x.intValue(), y.intValue(), 0f, (float) (category.ordinal() * HEIGHT),
                WIDTH, HEIGHT, WIDTH, HEIGHT * count);
    }
}
