// Stand-in for Minecraft's SimpleSoundInstance (class_1109): a sound event with its volume and pitch.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 location;
    private final float volume;
    private final float pitch;

    public class_1109(class_2960 location, float volume, float pitch) {
        this.location = location;
        this.volume = volume;
        this.pitch = pitch;
    }

    // forUI
    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        // Only the event's id, volume 0.25 and pitch are kept; Minecraft's version also sets a
        // sound category, attenuation and position.
        return new class_1109(sound.comp_349().method_14833(), 0.25F, pitch);
    }

    @Override
    public class_2960 getLocation() {
        return location;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public float getPitch() {
        return pitch;
    }

    @Override
    public String toString() {
        return "sound " + location + " volume " + volume + " pitch " + pitch;
    }
}
