// Stand-in for Minecraft's BundleTooltip (class_5631): vanilla tooltip data, the items of a bundle.
package net.minecraft;

import java.util.List;

public record class_5631(List<class_1799> items) implements class_5632 {
}
