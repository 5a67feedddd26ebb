/*
 * Drives the NeoForge client setup end to end against the recording GuiGraphicsExtractor. The
 * static start writes a config file holding one field, starts the client and syncs the frame timer
 * to the test clock. The config tests check three things: SmoothWidgetsClient.CONFIG is the
 * holder's own object, edits saved on the config screen reach both it and the JSON file, and each
 * field has a translated entry that resets to its default. The render tests build server and world
 * lists and call frame, which advances the shared clock by 50 ms and returns what one draw
 * recorded, so each fade is checked frame by frame. All tests share the static CONFIG, the config
 * file and the clock.
 */
package io.github.calrino.smoothWidgets.neoforge.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;
import io.github.calrino.smoothWidgets.mixin.accessor.AbstractButtonAccessor;
import io.github.calrino.smoothWidgets.mixin.accessor.CreativeModeInventoryScreenAccessor;
import io.github.calrino.smoothWidgets.mixin.accessor.JoinMultiplayerScreenAccessor;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.SharedConstants;
import net.minecraft.WorldVersion;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Fill;
import net.minecraft.client.gui.GuiGraphicsExtractor.Sprite;
import net.minecraft.client.gui.GuiGraphicsExtractor.Tooltip;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.WorldSelectionList;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.LevelSummary;
import net.minecraft.world.level.storage.LevelSummary.State;
import net.neoforged.fml.loading.ClientLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Relative to the working directory, which is where the config serializer resolves
     * config/<name>.json, so the file written here is the one read at client setup.
     */
    private static final Path FILE = Path.of("config", "smooth_hover.json");
    /**
     * The last frame's clock in milliseconds; each frame moves it 50 ms, so the delta tracker
     * reports exactly one tick per frame.
     */
    private static long time;
    /**
     * Shared by every screen() call; because the screen's entries hold ServerData from this list,
     * removing from it after a screen is built changes what that screen's entries see.
     */
    private final ServerList servers = new ServerList();

    // The file sets one field; the fades run at the default speed, 0.4
    @BeforeAll
    static void start() throws IOException {
        Files.createDirectories(FILE.getParent());
        // Written before the client starts so the load at setup reads 0.9; it sets only one field,
        // so the test can show the other fields keep their defaults.
        Files.writeString(FILE, "{\"slotTransitionSpeed\": 0.9}");
        ClientLauncher.start();
        // Puts the tracker's last time on the test clock; otherwise the first frame's delta would
        // be the gap since the tracker was created, not 50 ms.
        Minecraft.getInstance().getDeltaTracker().advanceTime(time = System.currentTimeMillis());
    }

    @Test
    void clientSetupHandsOnTheConfigReadFromTheGameFolder() {
        // Same object, not an equal copy, so values saved through the holder are the ones the
        // mixins read.
        assertSame(AutoConfig.getConfigHolder(ModConfigImpl.class).getConfig(), SmoothWidgetsClient.CONFIG);
        assertEquals(0.9f, SmoothWidgetsClient.CONFIG.getSlotTransitionSpeed());
        // A field the file lacks keeps its default
        assertEquals(0.4f, SmoothWidgetsClient.CONFIG.getWorldSelectionButtonTransitionSpeed());
    }

    @Test
    @SuppressWarnings("unchecked")
    void savedEditsReachTheModAtOnceAndTheFile() throws IOException {
        var screen = ClientLauncher.openConfigScreen();
        var entries = screen.getCategories().get(0).getEntries();
        // Pins the entry order that the indexes below rely on; the assertion after saving confirms
        // that 5 and 7 are the highlight colour and opacity.
        assertEquals("Image button transition speed", entries.get(1).getFieldName().getString());
        ((AbstractConfigListEntry<Float>) entries.get(1)).setValue(0.8f);
        ((AbstractConfigListEntry<Integer>) entries.get(5)).setValue(0x00FF00);
        // No range is enforced, so this reaches callers unchanged
        ((AbstractConfigListEntry<Float>) entries.get(7)).setValue(1.5f);
        // Runs each entry's save consumer and then the saving runnable; the checks below expect
        // the new values both in CONFIG and in the file.
        screen.saveAll();

        var config = SmoothWidgetsClient.CONFIG;
        assertEquals(List.of(0.8f, 0x00FF00, 1.5f), List.of(config.getImageButtonTransitionSpeed(), config.getSlotHighlightColor(), config.getSlotHighlightOpacity()));
        var saved = Files.readString(FILE);
        // Pretty-printed Gson writes each field as "name": value with a comma after all but the
        // last, so each needle carries its comma; 65280 is 0x00FF00 in decimal, and 0.9 shows the
        // value from the original file survived the save.
        for (var field : List.of("imageButtonTransitionSpeed\": 0.8,", "slotHighlightColor\": 65280,", "slotHighlightOpacity\": 1.5,", "slotTransitionSpeed\": 0.9,")) {
            assertTrue(saved.contains(field), field);
        }
    }

    // setupEntries repeats each default as the reset value, and each text it shows needs a lang key
    @Test
    void everyFieldHasAnEntryResettingToItsDefaultWithTranslatedTexts() throws ReflectiveOperationException {
        var screen = ClientLauncher.openConfigScreen();
        var entries = screen.getCategories().get(0).getEntries();
        assertEquals(ModConfigImpl.class.getDeclaredFields().length, entries.size());
        var texts = new ArrayList<>(List.of(screen.getTitle()));
        for (var entry : entries) {
            // Recovers the field name by stripping the lang key's prefix, so each entry's key must
            // end in its field's exact name or getDeclaredField throws.
            var field = ModConfigImpl.class.getDeclaredField(entry.getFieldName().text().replace("text.autoconfig.smooth_hover.option.", ""));
            // A fresh instance holds the declared defaults, which are compared with the reset
            // value the entry was given.
            assertEquals(field.get(new ModConfigImpl()), entry.getDefaultValue(), field.getName());
            texts.add(entry.getFieldName());
            entry.getTooltip().ifPresent(tooltip -> texts.addAll(List.of(tooltip)));
        }
        // The title, every field name and every tooltip line; adding a field or a tooltip line
        // changes this count.
        assertEquals(15, texts.size());
        for (Component text : texts) {
            // A translatable text with no lang entry shows its own key, so a shown string equal to
            // the key means the translation is missing.
            assertNotEquals(text.text(), text.getString());
        }
    }

    // What a frame 50 ms after the last draws
    private static List<Record> frame(Consumer<GuiGraphicsExtractor> screen) {
        // The clock moves first, so every frame's delta is one tick whatever test ran before.
        Minecraft.getInstance().getDeltaTracker().advanceTime(time += 50);
        // A fresh recorder per frame, so the returned list holds only this frame's draws.
        var graphics = new GuiGraphicsExtractor();
        screen.accept(graphics);
        return graphics.drawn;
    }

    private static List<Record> frame(JoinMultiplayerScreen screen, int mouseX, int mouseY) {
        // Draws the screen's server list with the mouse at the given point and partial tick 0.
        return frame(graphics -> screen.extractRenderState(graphics, mouseX, mouseY, 0));
    }

    private static List<Record> frame(WorldSelectionList list, int mouseX, int mouseY) {
        return frame(graphics -> list.extractRenderState(graphics, mouseX, mouseY, 0));
    }

    // The drawn sprites' names, less their folder
    private static List<String> sprites(List<Record> drawn) {
        // Drops everything up to the last slash, so server_list/join_highlighted becomes
        // join_highlighted.
        return drawn.stream().filter(Sprite.class::isInstance).map(sprite -> ((Sprite) sprite).sprite().path().replaceAll(".*/", "")).toList();
    }

    private static List<String> tooltips(List<Record> drawn) {
        // Flattens every recorded tooltip into its lines, in draw order.
        return drawn.stream().filter(Tooltip.class::isInstance).flatMap(tooltip -> ((Tooltip) tooltip).lines().stream()).toList();
    }

    // Three servers, their entries not hovered yet
    private JoinMultiplayerScreen screen() {
        // Clearing and refilling gives each call three fresh ServerData; the screen builds its
        // entries from this list when constructed.
        servers.clear();
        List.of(1, 2, 3).forEach(server -> servers.add(new ServerData()));
        return new JoinMultiplayerScreen(servers);
    }

    @Test
    void serverEntryOverlayFadesInAndOut() {
        // At 20,56 the mouse is on the second row (y 36 to 71) over the icon's right half, so the
        // join sprite drawn is the highlighted one.
        var screen = screen();
        // Progress goes 0.4 then 0.64: the fill's alpha is 160 times that, the sprites' 255 times
        assertEquals(List.of(new Fill(0, 36, 32, 68, 0x40909090), new Sprite(Identifier.withDefaultNamespace("server_list/join_highlighted"), 0, 36, 32, 32, 0x66FFFFFF)),
                frame(screen, 20, 56).subList(0, 2));
        // Second frame: 255 × 0.64 = 163.2, or 163, which is 0xA3, for join and both arrows;
        // skip(1) passes over the fill.
        assertEquals(List.of(0xA3FFFFFF, 0xA3FFFFFF, 0xA3FFFFFF), frame(screen, 20, 56).stream().skip(1).map(sprite -> ((Sprite) sprite).color()).toList());
        // 0.64 falls by 0.6 a frame and snaps to 0 under 0.01, at the ninth frame out
        for (int frame = 0; frame < 8; frame++) {
            // 0.64 × 0.6⁸ ≈ 0.0108 is still above 0.01, so all eight frames draw the fill, the
            // join sprite and both arrows; 0.64 × 0.6⁹ ≈ 0.0065 snaps to 0.
            assertEquals(4, frame(screen, 300, 0).size());
        }
        assertEquals(List.of(), frame(screen, 300, 0));
    }

    @Test
    void serverSpritesFollowTheMouseAndThePlaceInTheScreensList() {
        var screen = screen();
        // Second row, icon at y 36: 24,44 is the right half (join), 8,44 the top-left quarter
        // (move up), and 8,60 has relY 24, which is the bottom-left quarter (move down).
        assertEquals(List.of("join_highlighted", "move_up", "move_down"), sprites(frame(screen, 24, 44)));
        assertEquals(List.of("join", "move_up_highlighted", "move_down"), sprites(frame(screen, 8, 44)));
        assertEquals(List.of("join", "move_up", "move_down_highlighted"), sprites(frame(screen, 8, 60)));
        // On the first row there is no up arrow, so 8,8 highlights nothing; 8,96 is on the third
        // and last row, which has no down arrow.
        assertEquals(List.of("join", "move_down"), sprites(frame(screen(), 8, 8)));
        assertEquals(List.of("join", "move_up"), sprites(frame(screen(), 8, 96)));
        // An entry whose server has left the list shows neither arrow
        screen = screen();
        servers.remove(1);
        assertEquals(List.of("join"), sprites(frame(screen, 8, 44)));
    }

    /**
     * One case: the summary, whether the running game is a snapshot, the expected sprite names
     * space-separated in draw order, and the tooltip lines expected over the icon.
     */
    private record World(LevelSummary summary, boolean snapshotGame, String sprites, Component... tooltip) {
    }

    @Test
    void worldEntryFadesInWithItsStatesSpritesAndOverTheIconItsTooltip() {
        // Where several states apply, the expected tooltip ranks locked over conversion,
        // conversion over incompatible and incompatible over downgrade; symlinked and corrupted
        // worlds expect error then marked_join and no tooltip.
        for (var world : List.of(new World(new LevelSummary(), false, "join"),
                new World(new LevelSummary(State.LOCKED, State.REQUIRES_MANUAL_CONVERSION, State.INCOMPATIBLE), false, "error", WorldSelectionList.WORLD_LOCKED_TOOLTIP),
                new World(new LevelSummary(State.REQUIRES_MANUAL_CONVERSION, State.INCOMPATIBLE), false, "error", WorldSelectionList.WORLD_REQUIRES_CONVERSION),
                new World(new LevelSummary(State.INCOMPATIBLE, State.DOWNGRADE), false, "error", WorldSelectionList.INCOMPATIBLE_VERSION_TOOLTIP),
                new World(new LevelSummary(State.DOWNGRADE), true, "marked_join error", WorldSelectionList.FROM_NEWER_TOOLTIP_1, WorldSelectionList.FROM_NEWER_TOOLTIP_2),
                new World(new LevelSummary(State.UPGRADE_TO_SNAPSHOT), false, "marked_join"),
                new World(new LevelSummary(State.UPGRADE_TO_SNAPSHOT), true, "marked_join warning", WorldSelectionList.SNAPSHOT_TOOLTIP_1, WorldSelectionList.SNAPSHOT_TOOLTIP_2),
                new World(new LevelSummary.SymlinkLevelSummary(), false, "error marked_join"),
                new World(new LevelSummary.CorruptedLevelSummary(), false, "error marked_join"))) {
            var sprites = List.of(world.sprites().split(" "));
            // Set before each list is built, because the downgrade and snapshot cases expect
            // different sprites and tooltips depending on whether the running game is a snapshot.
            SharedConstants.setVersion(new WorldVersion("26.1", !world.snapshotGame()));
            // The second, plain world is the next entry at y 36, whose icon the mouse moves onto
            // during the fade-out.
            var list = new WorldSelectionList(List.of(world.summary(), new LevelSummary()));
            var overIcon = frame(list, 8, 8);
            // First hovered frame: alpha 160 × 0.4 = 64, or 0x40, the same as for servers.
            assertEquals(new Fill(0, 0, 32, 32, 0x40909090), overIcon.get(0));
            assertEquals(sprites.stream().map(name -> name + "_highlighted").toList(), sprites(overIcon));
            assertEquals(List.of(world.tooltip()).stream().map(Component::getString).toList(), tooltips(overIcon));
            // Past the icon, and fading out under the mouse on the next entry's icon: plain sprites, no tooltip
            for (var drawn : List.of(frame(list, 100, 8), frame(list, 8, 44))) {
                // Only the leading sprites are compared, because in the second frame the next
                // entry, now hovered, draws its own sprites after them.
                assertEquals(sprites, sprites(drawn).subList(0, sprites.size()));
                assertEquals(List.of(), tooltips(drawn));
            }
        }
    }

    // Unapplied, the static accessor throws and the others fail the cast
    @Test
    void accessorsNoFadeUsesApplyToo() {
        assertNotNull(AbstractButtonAccessor.getSprites());
        assertNotNull(((CreativeModeInventoryScreenAccessor) new CreativeModeInventoryScreen()).getDestroyItemSlot());
        assertNotNull(((JoinMultiplayerScreenAccessor) screen()).getServerSelectionList());
    }
}
