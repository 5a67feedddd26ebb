// Stand-in for Minecraft's list: rows of 220 by 36 pixels from 0,0, hovered with the mouse on them.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry> {
    private final List<E> children = new ArrayList<>();

    protected void addEntry(E entry) {
        // Rows sit at fixed 36-pixel steps from y 0 with no scrolling, unlike the game's list.
        entry.y = children.size() * 36;
        children.add(entry);
    }

    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (var entry : children) {
            var hovered = mouseX >= 0 && mouseX < 220 && mouseY >= entry.y && mouseY < entry.y + 36;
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
