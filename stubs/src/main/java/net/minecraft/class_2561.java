// Stand-in for Minecraft's Component (class_2561): styled text, literal or translated.
package net.minecraft;

import java.util.List;

public interface class_2561 {
    static class_5250 method_43471(String key) {
        return class_5250.translatable(key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, args);
    }

    static class_5250 method_43470(String text) {
        return class_5250.literal(text);
    }

    static class_5250 method_43473() {
        return class_5250.literal("");
    }

    // The plain text of this component and its siblings, translations resolved.
    String getString();

    class_2583 method_10866();

    List<class_2561> method_10855();
}
