// Stand-in for Minecraft's world list, drawing the vanilla overlay on a hovered entry's icon; its
// texts stay keys, as the game's language file is not here.
package net.minecraft.client.gui.screens.worldselection;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.LevelSummary;

public class WorldSelectionList extends AbstractSelectionList<WorldSelectionList.WorldListEntry> {
    private static final Identifier ERROR_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("world_list/error_highlighted");
    private static final Identifier ERROR_SPRITE = Identifier.withDefaultNamespace("world_list/error");
    private static final Identifier MARKED_JOIN_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("world_list/marked_join_highlighted");
    private static final Identifier MARKED_JOIN_SPRITE = Identifier.withDefaultNamespace("world_list/marked_join");
    private static final Identifier WARNING_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("world_list/warning_highlighted");
    private static final Identifier WARNING_SPRITE = Identifier.withDefaultNamespace("world_list/warning");
    private static final Identifier JOIN_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("world_list/join_highlighted");
    private static final Identifier JOIN_SPRITE = Identifier.withDefaultNamespace("world_list/join");
    public static final Component FROM_NEWER_TOOLTIP_1 = Component.translatable("selectWorld.from_newer_1");
    public static final Component FROM_NEWER_TOOLTIP_2 = Component.translatable("selectWorld.from_newer_2");
    public static final Component SNAPSHOT_TOOLTIP_1 = Component.translatable("selectWorld.snapshot_1");
    public static final Component SNAPSHOT_TOOLTIP_2 = Component.translatable("selectWorld.snapshot_2");
    public static final Component WORLD_LOCKED_TOOLTIP = Component.translatable("selectWorld.locked");
    public static final Component WORLD_REQUIRES_CONVERSION = Component.translatable("selectWorld.requires_conversion");
    public static final Component INCOMPATIBLE_VERSION_TOOLTIP = Component.translatable("selectWorld.incompatible");

    /**
     * Entries come straight from the given summaries here, whereas the game's list loads them from
     * the saves folder.
     */
    public WorldSelectionList(List<LevelSummary> summaries) {
        for (var summary : summaries) {
            addEntry(new WorldListEntry(summary));
        }
    }

    public static class WorldListEntry extends AbstractSelectionList.Entry {
        private final LevelSummary summary;
        private final Minecraft minecraft = Minecraft.getInstance();

        WorldListEntry(LevelSummary summary) {
            this.summary = summary;
        }

        @Override
        public void extractContent(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick) {
            // Only the hover fill and the plain join sprite are drawn here; the game's entry picks
            // error, warning, marked-join or join sprites from the world's state, highlights them
            // under the mouse and sets the matching tooltip.
            if (hovered) {
                guiGraphics.fill(getContentX(), getContentY(), getContentX() + 32, getContentY() + 32, 0xA0909090);
                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, JOIN_SPRITE, getContentX(), getContentY(), 32, 32, -1);
            }
        }
    }
}
