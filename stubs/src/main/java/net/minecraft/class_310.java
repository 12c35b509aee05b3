// Stand-in for Minecraft's client (class_310): a level with the local player, a font, the open screen and sounds.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;
    private static class_310 instance;

    // level
    public class_638 field_1687;
    // player
    public class_746 field_1724;
    // screen
    public class_437 field_1755;
    // font
    public final class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();

    private class_310() {
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687);
        field_1687.addEntity(field_1724);
    }

    // getInstance
    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    // setScreen: the old screen is told it was removed, the new one is laid out for the window.
    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.removed();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    // getSoundManager
    public class_1144 method_1483() {
        return soundManager;
    }

    // Runs the task at once, on the calling thread.
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
