// Stand-in helper for Cobblemon's GUI draw helpers (blitk, drawProfilePokemon): they get no GuiGraphics, so they record here.
package com.cobblemon.mod.common.api.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

public final class GuiDrawLog {
    // Every draw so far, in order.
    public static final List<Entry> entries = new ArrayList<>();

    private GuiDrawLog() {
    }

    public static void add(Entry entry) {
        entries.add(entry);
    }

    public static void clear() {
        entries.clear();
    }

    // kind is "blitk" or "pokemon"; texture is the texture or the species drawn; detail holds the rest.
    public record Entry(String kind, class_2960 texture, double x, double y, double width, double height,
            String detail) {
        @Override
        public String toString() {
            return kind + " " + texture + " at (" + x + ", " + y + ") size " + width + "x" + height
                    + (detail.isEmpty() ? "" : " " + detail);
        }
    }
}
