// Stand-in for Minecraft's PoseStack (class_4587): a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

public class class_4587 {
    private final Deque<class_4665> poses = new ArrayDeque<>();

    public class_4587() {
        poses.push(new class_4665(new Matrix4f()));
    }

    // pushPose
    public void method_22903() {
        poses.push(new class_4665(new Matrix4f(poses.peek().pose)));
    }

    // popPose
    public void method_22909() {
        poses.pop();
    }

    // translate (floats)
    public void method_46416(float x, float y, float z) {
        poses.peek().pose.translate(x, y, z);
    }

    // translate (doubles)
    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    // scale
    public void method_22905(float x, float y, float z) {
        poses.peek().pose.scale(x, y, z);
    }

    // last
    public class_4665 method_23760() {
        return poses.peek();
    }

    // Pose: one entry of the stack.
    public static final class class_4665 {
        private final Matrix4f pose;

        class_4665(Matrix4f pose) {
            this.pose = pose;
        }

        // pose
        public Matrix4f method_23761() {
            return pose;
        }
    }
}
