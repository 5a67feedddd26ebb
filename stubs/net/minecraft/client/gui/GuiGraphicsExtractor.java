// Stand-in for Minecraft's GUI renderer: it draws nothing and records what it is given, so a frame
// can be printed and checked.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public final class GuiGraphicsExtractor {
    public record Fill(int x0, int y0, int x1, int y1, int color) {
    }

    public record Sprite(Identifier sprite, int x, int y, int width, int height, int color) {
    }

    public record Tooltip(List<FormattedCharSequence> lines, int x, int y) {
    }

    public final List<Record> drawn = new ArrayList<>();

    public void fill(int x0, int y0, int x1, int y1, int color) {
        drawn.add(new Fill(x0, y0, x1, y1, color));
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height, int color) {
        drawn.add(new Sprite(sprite, x, y, width, height, color));
    }

    public void setTooltipForNextFrame(List<FormattedCharSequence> lines, int x, int y) {
        drawn.add(new Tooltip(lines, x, y));
    }
}
