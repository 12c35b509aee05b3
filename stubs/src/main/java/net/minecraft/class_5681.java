// Stand-in for Minecraft's ClientBundleTooltip (class_5681): the bundle's items in one row of 18 px slots.
package net.minecraft;

import java.util.List;

public class class_5681 implements class_5684 {
    private final List<class_1799> items;

    public class_5681(List<class_1799> items) {
        this.items = items;
    }

    @Override
    public int method_32661() {
        return 20;
    }

    @Override
    public int method_32664(class_327 font) {
        return items.size() * 18 + 2;
    }

    @Override
    public void method_32666(class_327 font, int x, int y, class_332 graphics) {
        for (int i = 0; i < items.size(); i++) {
            graphics.method_51427(items.get(i), x + 1 + i * 18, y + 1);
        }
    }
}
