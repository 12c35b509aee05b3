// Stand-in for Minecraft's Holder (class_6880): here only a direct holder of a value.
package net.minecraft;

public final class class_6880<T> {
    private final T value;

    private class_6880(T value) {
        this.value = value;
    }

    public static <T> class_6880<T> method_40223(T value) {
        return new class_6880<>(value);
    }

    public T comp_349() {
        return value;
    }

    @Override
    public String toString() {
        return "Direct{" + value + "}";
    }
}
