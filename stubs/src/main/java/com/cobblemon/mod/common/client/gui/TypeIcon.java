// Stand-in for Cobblemon's TypeIcon (draws a type's icon from the type sheet).
package com.cobblemon.mod.common.client.gui;

import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class TypeIcon {
    public static final class_2960 TYPES_TEXTURE = class_2960.method_60655("cobblemon", "textures/gui/types.png");
    public static final int SIZE = 18;

    private final Number x;
    private final Number y;
    private final ElementalType type;

    public TypeIcon(Number x, Number y, ElementalType type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    // The sheet holds the icons side by side, in ElementalTypes order.
    public void render(class_332 context) {
        int index = ElementalTypes.all().indexOf(type);
        int count = ElementalTypes.all().size();
        context.method_25290(TYPES_TEXTURE, x.intValue(), y.intValue(), (float) (index * SIZE), 0f, SIZE, SIZE,
                SIZE * count, SIZE);
    }
}
