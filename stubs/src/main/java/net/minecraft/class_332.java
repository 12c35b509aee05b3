// Stand-in for Minecraft's GuiGraphics (class_332): records every draw call instead of drawing pixels.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import org.joml.Vector3f;

public class class_332 {
    public final List<Call> calls = new ArrayList<>();
    private final class_4587 pose = new class_4587();
    private final class_4597.class_4598 bufferSource = new class_4597.class_4598();

    // pose
    public class_4587 method_51448() {
        return pose;
    }

    // bufferSource
    public class_4597.class_4598 method_51450() {
        return bufferSource;
    }

    // blit
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        record("blit", texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    // blitSprite
    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        record("blitSprite", sprite, x, y, width, height);
    }

    // fill
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, x2, y2, Integer.toHexString(color));
    }

    // renderItem
    public void method_51427(class_1799 stack, int x, int y) {
        record("item", itemId(stack), stack.method_7947(), x, y);
    }

    // drawString with shadow
    public int method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        return method_51439(font, text, x, y, color, true);
    }

    // drawString
    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        record("text", text.getString(), x, y, Integer.toHexString(color), shadow);
        // Returns x plus the text width, without the extra pixel Minecraft's drawString adds when
        // a shadow is drawn.
        return x + font.method_27525(text);
    }

    // enableScissor
    public void method_44379(int x1, int y1, int x2, int y2) {
        record("enableScissor", x1, y1, x2, y2);
    }

    // disableScissor
    public void method_44380() {
        record("disableScissor");
    }

    // renderTooltip for an item: its name, then the lines the item adds.
    public void method_51446(class_327 font, class_1799 stack, int x, int y) {
        List<class_2561> lines = new ArrayList<>();
        // Only the name and the item's own hover lines are used; Minecraft's item tooltip also
        // lists lines such as enchantments and attributes and adds the stack's tooltip image, both
        // left out here.
        lines.add(stack.method_7964());
        stack.method_7909().method_7851(stack, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
        record("itemTooltip", itemId(stack), strings(lines), x, y);
        List<class_5684> components = new ArrayList<>();
        for (class_2561 line : lines) {
            components.add(new class_5683(line));
        }
        renderTooltipInternal(font, components, x, y);
    }

    // renderTooltip: text lines plus an optional image, which becomes its client component
    // through class_5684.method_32663.
    public void method_51437(class_327 font, List<class_2561> lines, Optional<class_5632> image, int x, int y) {
        record("tooltip", strings(lines), image.map(data -> data.getClass().getSimpleName()).orElse("-"), x, y);
        List<class_5684> components = new ArrayList<>();
        for (class_2561 line : lines) {
            components.add(new class_5683(line));
        }
        image.ifPresent(data -> components.add(components.isEmpty() ? 0 : 1, class_5684.method_32663(data)));
        renderTooltipInternal(font, components, x, y);
    }

    // renderComponentTooltip
    public void method_51434(class_327 font, List<? extends class_2561> lines, int x, int y) {
        record("componentTooltip", strings(lines), x, y);
        List<class_5684> components = new ArrayList<>();
        for (class_2561 line : lines) {
            components.add(new class_5683(line));
        }
        renderTooltipInternal(font, components, x, y);
    }

    // Lays the components out below each other at the mouse + (12, -12): all texts first, then
    // all images, as Minecraft does.
    private void renderTooltipInternal(class_327 font, List<class_5684> components, int mouseX, int mouseY) {
        if (components.isEmpty()) {
            return;
        }
        int width = 0;
        int height = components.size() == 1 ? -2 : 0;
        for (class_5684 component : components) {
            width = Math.max(width, component.method_32664(font));
            height += component.method_32661();
        }
        // The box is only offset; Minecraft's default positioner also moves it back inside the
        // screen when it would overflow.
        int x = mouseX + 12;
        int y = mouseY - 12;
        record("tooltipBox", x, y, width, height);
        // Pushed without Minecraft's z translation of 400, so the recorded translations stay those
        // of the caller.
        pose.method_22903();
        int rowY = y;
        for (int i = 0; i < components.size(); i++) {
            class_5684 component = components.get(i);
            record("tooltipComponent", component.getClass().getSimpleName(), component.method_32664(font),
                    component.method_32661());
            component.method_32665(font, x, rowY, pose.method_23760().method_23761(), bufferSource);
            rowY += component.method_32661() + (i == 0 ? 2 : 0);
        }
        rowY = y;
        for (int i = 0; i < components.size(); i++) {
            class_5684 component = components.get(i);
            component.method_32666(font, x, rowY, this);
            rowY += component.method_32661() + (i == 0 ? 2 : 0);
        }
        pose.method_22909();
    }

    private void record(String kind, Object... args) {
        Vector3f t = pose.method_23760().method_23761().getTranslation(new Vector3f());
        calls.add(new Call(kind, Arrays.asList(args), t.x, t.y));
    }

    private static List<String> strings(List<? extends class_2561> lines) {
        List<String> out = new ArrayList<>();
        for (class_2561 line : lines) {
            out.add(line.getString());
        }
        return out;
    }

    private static String itemId(class_1799 stack) {
        return String.valueOf(class_7923.field_41178.method_10221(stack.method_7909()));
    }

    // One recorded call: its kind, its arguments and the pose's translation at the time.
    public record Call(String kind, List<Object> args, float poseX, float poseY) {
        @Override
        public String toString() {
            StringBuilder out = new StringBuilder(kind);
            for (Object arg : args) {
                out.append(' ').append(arg);
            }
            if (poseX != 0 || poseY != 0) {
                out.append(" @").append(poseX).append(',').append(poseY);
            }
            return out.toString();
        }
    }
}
