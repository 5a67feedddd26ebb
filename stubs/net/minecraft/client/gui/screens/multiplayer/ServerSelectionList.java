// Stand-in for Minecraft's server list, drawing the vanilla overlay on a hovered entry's icon.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class ServerSelectionList extends AbstractSelectionList<ServerSelectionList.OnlineServerEntry> {
    private static final Identifier JOIN_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("server_list/join_highlighted");
    private static final Identifier JOIN_SPRITE = Identifier.withDefaultNamespace("server_list/join");
    private static final Identifier MOVE_UP_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("server_list/move_up_highlighted");
    private static final Identifier MOVE_UP_SPRITE = Identifier.withDefaultNamespace("server_list/move_up");
    private static final Identifier MOVE_DOWN_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("server_list/move_down_highlighted");
    private static final Identifier MOVE_DOWN_SPRITE = Identifier.withDefaultNamespace("server_list/move_down");

    public ServerSelectionList(JoinMultiplayerScreen screen) {
        for (var serverData : screen.getServers()) {
            addEntry(new OnlineServerEntry(screen, serverData));
        }
    }

    public static class OnlineServerEntry extends AbstractSelectionList.Entry {
        private final JoinMultiplayerScreen screen;
        private final ServerData serverData;

        OnlineServerEntry(JoinMultiplayerScreen screen, ServerData serverData) {
            this.screen = screen;
            this.serverData = serverData;
        }

        @Override
        public void extractContent(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick) {
            // Only the hover fill and the plain join sprite are drawn here; the game's entry also
            // draws its text, picks the highlighted join sprite from the mouse, and adds move
            // arrows by the entry's place in the list.
            if (hovered) {
                guiGraphics.fill(getContentX(), getContentY(), getContentX() + 32, getContentY() + 32, 0xA0909090);
                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, JOIN_SPRITE, getContentX(), getContentY(), 32, 32, -1);
            }
        }

        public boolean mouseOverRightHalf(int relX, int relY, int size) {
            return relX >= size / 2 && relX < size && relY >= 0 && relY < size;
        }

        public boolean mouseOverTopLeftQuarter(int relX, int relY, int size) {
            return relX >= 0 && relX < size / 2 && relY >= 0 && relY < size / 2;
        }

        public boolean mouseOverBottomLeftQuarter(int relX, int relY, int size) {
            return relX >= 0 && relX < size / 2 && relY >= size / 2 && relY < size;
        }
    }
}
