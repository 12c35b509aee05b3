// Stand-in for Cobblemon's MovesWidget (only its icon textures are used).
package com.cobblemon.mod.common.client.gui.summary.widgets.screens.moves;

import net.minecraft.class_2960;

public final class MovesWidget {
    public static final class_2960 movesPowerIconResource = class_2960.method_60655("cobblemon",
            "textures/gui/summary/moves_power_icon.png");
    public static final class_2960 movesAccuracyIconResource = class_2960.method_60655("cobblemon",
            "textures/gui/summary/moves_accuracy_icon.png");
    public static final class_2960 movesEffectIconResource = class_2960.method_60655("cobblemon",
            "textures/gui/summary/moves_effect_icon.png");

    private MovesWidget() {
    }
}
