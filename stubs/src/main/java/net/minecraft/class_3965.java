// Stand-in for Minecraft's BlockHitResult (class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 pos;

    // type is BLOCK (field_1332) for a hit, MISS (field_1333) with the ray's end position otherwise.
    public class_3965(class_239.class_240 type, class_2338 pos) {
        super(type);
        this.pos = pos;
    }

    // getBlockPos
    public class_2338 method_17777() {
        return pos;
    }

    @Override
    public String toString() {
        return "BlockHitResult{" + method_17783() + ", " + pos + "}";
    }
}
