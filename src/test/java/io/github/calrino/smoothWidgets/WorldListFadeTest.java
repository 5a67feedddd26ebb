package io.github.calrino.smoothWidgets;

import static io.github.calrino.smoothWidgets.Game.sprites;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.List;

import net.minecraft.SharedConstants;
import net.minecraft.WorldVersion;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Fill;
import net.minecraft.client.gui.GuiGraphicsExtractor.Sprite;
import net.minecraft.client.gui.GuiGraphicsExtractor.Tooltip;
import net.minecraft.client.gui.screens.worldselection.WorldSelectionList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.LevelSummary;
import net.minecraft.world.level.storage.LevelSummary.BackupStatus;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldListFadeTest {

    @BeforeAll
    static void start() throws IOException {
        Game.start();
    }

    private static List<Record> frame(WorldSelectionList list, int mouseX, int mouseY) {
        return Game.frame(graphics -> list.extractRenderState(graphics, mouseX, mouseY, 0));
    }

    private static List<Record> tooltips(List<Record> drawn) {
        return drawn.stream().filter(Tooltip.class::isInstance).toList();
    }

    private static LevelSummary world(boolean locked, boolean requiresConversion, boolean compatible, BackupStatus backupStatus) {
        return new LevelSummary(locked, requiresConversion, compatible, backupStatus);
    }

    private static final LevelSummary NORMAL = world(false, false, true, BackupStatus.NONE);

    @Test
    void overlayFadesInAndOutOfTheHoveredEntry() {
        var list = new WorldSelectionList(List.of(NORMAL));
        var sprite = Identifier.withDefaultNamespace("world_list/join_highlighted");
        assertEquals(List.of(new Fill(0, 0, 32, 32, 0x40909090), new Sprite(sprite, 0, 0, 32, 32, 0x66FFFFFF)), frame(list, 8, 8));
        // 0.4 falls by 0.6 a frame and snaps to 0 under 0.01, at the eighth frame out
        for (int frame = 0; frame < 7; frame++) {
            assertEquals(List.of("join"), sprites(frame(list, 300, 0)));
        }
        assertEquals(List.of(), frame(list, 300, 0));
    }

    private record Case(LevelSummary summary, boolean snapshotGame, List<String> sprites, Component... tooltip) {
    }

    @Test
    void eachWorldStateShowsItsSpritesAndTooltipOverTheIconOnly() {
        for (var test : List.of(
                new Case(NORMAL, false, List.of("join")),
                new Case(world(true, true, false, BackupStatus.NONE), false, List.of("error"), WorldSelectionList.WORLD_LOCKED_TOOLTIP),
                new Case(world(false, true, false, BackupStatus.NONE), false, List.of("error"), WorldSelectionList.WORLD_REQUIRES_CONVERSION),
                new Case(world(false, false, false, BackupStatus.DOWNGRADE), false, List.of("error"), WorldSelectionList.INCOMPATIBLE_VERSION_TOOLTIP),
                new Case(world(false, false, true, BackupStatus.DOWNGRADE), true, List.of("marked_join", "error"),
                        WorldSelectionList.FROM_NEWER_TOOLTIP_1, WorldSelectionList.FROM_NEWER_TOOLTIP_2),
                new Case(world(false, false, true, BackupStatus.UPGRADE_TO_SNAPSHOT), false, List.of("marked_join")),
                new Case(world(false, false, true, BackupStatus.UPGRADE_TO_SNAPSHOT), true, List.of("marked_join", "warning"),
                        WorldSelectionList.SNAPSHOT_TOOLTIP_1, WorldSelectionList.SNAPSHOT_TOOLTIP_2),
                new Case(new LevelSummary.SymlinkLevelSummary(), false, List.of("error", "marked_join")),
                new Case(new LevelSummary.CorruptedLevelSummary(), false, List.of("error", "marked_join")))) {
            SharedConstants.setVersion(new WorldVersion("26.1", !test.snapshotGame()));
            var list = new WorldSelectionList(List.of(test.summary(), NORMAL));
            var overIcon = frame(list, 8, 8);
            assertEquals(test.sprites().stream().map(name -> name + "_highlighted").toList(), sprites(overIcon));
            // One tooltip text wraps at 175 pixels; two are drawn as they are
            var lines = test.tooltip().length == 1 ? Minecraft.getInstance().font.split(test.tooltip()[0], 175)
                    : List.of(test.tooltip()).stream().map(Component::getVisualOrderText).toList();
            assertEquals(lines.isEmpty() ? List.of() : List.of(new Tooltip(lines, 8, 8)), tooltips(overIcon));
            // Past the icon, and fading out under the mouse on the next entry's icon: plain sprites, no tooltip
            var pastIcon = frame(list, 100, 8);
            assertEquals(test.sprites(), sprites(pastIcon));
            assertEquals(List.of(), tooltips(pastIcon));
            var onNext = frame(list, 8, 44);
            assertEquals(test.sprites(), sprites(onNext).subList(0, test.sprites().size()));
            assertEquals(List.of(), tooltips(onNext));
        }
    }
}
