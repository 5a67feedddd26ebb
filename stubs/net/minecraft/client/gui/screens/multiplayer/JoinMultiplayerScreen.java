// Stand-in for Minecraft's multiplayer screen: its servers and their list.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen extends Screen {
    private final ServerList servers;
    private final ServerSelectionList serverSelectionList;

    /**
     * Servers are passed in here, whereas the game's screen loads them itself on init.
     */
    public JoinMultiplayerScreen(ServerList servers) {
        super(Component.translatable("multiplayer.title"));
        this.servers = servers;
        serverSelectionList = new ServerSelectionList(this);
    }

    public ServerList getServers() {
        return servers;
    }

    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        serverSelectionList.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }
}
