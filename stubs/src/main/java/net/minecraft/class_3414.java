// Stand-in for Minecraft's SoundEvent (class_3414): a sound named by its id.
package net.minecraft;

public final class class_3414 {
    private final class_2960 location;

    public class_3414(class_2960 location) {
        this.location = location;
    }

    public class_2960 method_14833() {
        return location;
    }

    @Override
    public String toString() {
        return "SoundEvent[" + location + "]";
    }
}
