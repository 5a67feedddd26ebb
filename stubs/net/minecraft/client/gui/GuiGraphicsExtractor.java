// Stand-in for Minecraft's GUI renderer: it records what it is given instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public final class GuiGraphicsExtractor {
    public record Fill(int x0, int y0, int x1, int y1, int color) {
    }

    public record Sprite(Identifier sprite, int x, int y, int width, int height, int color) {
    }

    public record Tooltip(List<String> lines, int x, int y) {
    }

    public final List<Record> drawn = new ArrayList<>();

    public void fill(int x0, int y0, int x1, int y1, int color) {
        drawn.add(new Fill(x0, y0, x1, y1, color));
    }

    /**
     * The pipeline argument is ignored; only the sprite, place, size and colour are recorded.
     */
    public void blitSprite(Identifier pipeline, Identifier sprite, int x, int y, int width, int height, int color) {
        drawn.add(new Sprite(sprite, x, y, width, height, color));
    }

    public void setTooltipForNextFrame(List<String> lines, int x, int y) {
        drawn.add(new Tooltip(lines, x, y));
    }
}
