// Stand-in for Minecraft's CollisionContext (class_3726).
package net.minecraft;

public interface class_3726 {
    // A context with nothing in it, for callers that have no entity.
    class_3726 EMPTY = new class_3726() {
    };
}
