// Stand-in for Minecraft's RenderType (class_1921): a name and a texture.
package net.minecraft;

public class class_1921 {
    public final String name;
    public final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    // entityTranslucent
    public static class_1921 method_23689(class_2960 texture) {
        return new class_1921("entity_translucent", texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
