// Stand-in for Minecraft's scrolling list: rows of 220 by 36 pixels from the top left corner,
// each drawn as hovered while the mouse is on its row.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry> {
    private static final int ROW_WIDTH = 220;
    private static final int ROW_HEIGHT = 36;

    private final List<E> children = new ArrayList<>();

    protected void addEntry(E entry) {
        entry.y = children.size() * ROW_HEIGHT;
        children.add(entry);
    }

    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (var entry : children) {
            var hovered = mouseX >= 0 && mouseX < ROW_WIDTH && mouseY >= entry.y && mouseY < entry.y + ROW_HEIGHT;
            entry.extractContent(guiGraphics, mouseX, mouseY, hovered, partialTick);
        }
    }

    public abstract static class Entry {
        int y;

        public int getContentX() {
            return 0;
        }

        public int getContentY() {
            return y;
        }

        public abstract void extractContent(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick);
    }
}
