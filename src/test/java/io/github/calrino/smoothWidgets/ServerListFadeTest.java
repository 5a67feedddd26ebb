package io.github.calrino.smoothWidgets;

import static io.github.calrino.smoothWidgets.Game.sprites;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.IOException;
import java.util.List;

import io.github.calrino.smoothWidgets.mixin.accessor.AbstractButtonAccessor;
import io.github.calrino.smoothWidgets.mixin.accessor.CreativeModeInventoryScreenAccessor;
import io.github.calrino.smoothWidgets.mixin.accessor.JoinMultiplayerScreenAccessor;

import net.minecraft.client.gui.GuiGraphicsExtractor.Fill;
import net.minecraft.client.gui.GuiGraphicsExtractor.Sprite;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerListFadeTest {
    private final ServerList servers = new ServerList();

    @BeforeAll
    static void start() throws IOException {
        Game.start();
    }

    // Three servers, their entries not hovered yet
    private JoinMultiplayerScreen screen() {
        servers.clear();
        List.of(1, 2, 3).forEach(server -> servers.add(new ServerData()));
        return new JoinMultiplayerScreen(servers);
    }

    private static List<Record> frame(JoinMultiplayerScreen screen, int mouseX, int mouseY) {
        return Game.frame(graphics -> screen.extractRenderState(graphics, mouseX, mouseY, 0));
    }

    private static Sprite sprite(String name, int alpha) {
        return new Sprite(Identifier.withDefaultNamespace("server_list/" + name), 0, 36, 32, 32, alpha << 24 | 0xFFFFFF);
    }

    @Test
    void overlayFadesInAndOutOfTheHoveredEntry() {
        var screen = screen();
        // At speed 0.4, progress goes 0.4, 0.64, 0.784: the fill's alpha is 160 times that, the sprites' 255 times
        for (var alpha : new int[][] { { 0x40, 0x66 }, { 0x66, 0xA3 }, { 0x7D, 0xC7 } }) {
            assertEquals(List.of(new Fill(0, 36, 32, 68, alpha[0] << 24 | 0x909090), sprite("join_highlighted", alpha[1]),
                    sprite("move_up", alpha[1]), sprite("move_down", alpha[1])), frame(screen, 20, 56));
        }
        // 0.784 falls by 0.6 a frame and snaps to 0 under 0.01, at the ninth frame out
        for (int frame = 0; frame < 8; frame++) {
            assertEquals(4, frame(screen, 300, 0).size());
        }
        assertEquals(List.of(), frame(screen, 300, 0));
    }

    @Test
    void spritesFollowTheMouseAndThePlaceInTheScreensList() {
        var screen = screen();
        assertEquals(List.of("join_highlighted", "move_up", "move_down"), sprites(frame(screen, 24, 44)));
        assertEquals(List.of("join", "move_up_highlighted", "move_down"), sprites(frame(screen, 8, 44)));
        assertEquals(List.of("join", "move_up", "move_down_highlighted"), sprites(frame(screen, 8, 60)));
        assertEquals(List.of("join", "move_down"), sprites(frame(screen(), 8, 8)));
        assertEquals(List.of("join", "move_up"), sprites(frame(screen(), 8, 96)));
        // An entry whose server has left the list shows neither arrow
        screen = screen();
        servers.remove(1);
        assertEquals(List.of("join"), sprites(frame(screen, 8, 44)));
    }

    // Unapplied, the static accessor throws and the others fail the cast
    @Test
    void accessorsNoFadeUsesApplyToo() {
        assertNotNull(AbstractButtonAccessor.getSprites());
        assertNotNull(((CreativeModeInventoryScreenAccessor) new CreativeModeInventoryScreen()).getDestroyItemSlot());
        assertNotNull(((JoinMultiplayerScreenAccessor) screen()).getServerSelectionList());
    }
}
