// Stand-in for Minecraft's BlockPlaceContext (class_1750).
package net.minecraft;

public class class_1750 {
    private final class_1657 player;
    private final class_1799 stack;
    private final class_2338 pos;

    // The player places stack at pos in the player's level.
    public class_1750(class_1657 player, class_1799 stack, class_2338 pos) {
        this.player = player;
        this.stack = stack;
        this.pos = pos;
    }

    // getHorizontalDirection: the player's horizontal facing.
    public class_2350 method_8042() {
        return player.method_5735();
    }

    public class_1657 getPlayer() {
        return player;
    }

    public class_1799 getItemInHand() {
        return stack;
    }

    public class_2338 getClickedPos() {
        return pos;
    }

    public class_1937 getLevel() {
        return player.level();
    }
}
