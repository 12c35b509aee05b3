// Stand-in for Minecraft's ImageButton (class_344): a button drawn as a sprite from its WidgetSprites.
package net.minecraft;

public class class_344 extends class_4185 {
    protected final class_8666 sprites;

    public class_344(int x, int y, int width, int height, class_8666 sprites, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43473(), onPress);
        this.sprites = sprites;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        class_2960 sprite = sprites.method_52729(field_22763, method_25367());
        graphics.method_52706(sprite, method_46426(), method_46427(), field_22758, field_22759);
    }
}
