package io.github.calrino.smoothWidgets.neoforge.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;
import net.neoforged.fml.loading.ClientLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private static final Path FILE = Path.of("config", "smooth_hover.json");

    @BeforeAll
    static void start() throws IOException {
        Files.deleteIfExists(FILE);
        ClientLauncher.start();
    }

    private static List<AbstractConfigListEntry<?>> entries() {
        return ClientLauncher.openConfigScreen().getCategories().get(0).getEntries();
    }

    @Test
    @SuppressWarnings("unchecked")
    void savedEditsReachTheModAtOnceAndTheFile() throws IOException {
        var screen = ClientLauncher.openConfigScreen();
        var entries = screen.getCategories().get(0).getEntries();
        assertEquals("World selection transition speed", entries.get(3).getFieldName().getString());
        assertEquals(0.4f, entries.get(3).getValue());
        ((AbstractConfigListEntry<Float>) entries.get(3)).setValue(0.8f);
        ((AbstractConfigListEntry<Integer>) entries.get(5)).setValue(0x00FF00);
        // No range is enforced, so this reaches callers unchanged
        ((AbstractConfigListEntry<Float>) entries.get(7)).setValue(1.5f);
        screen.saveAll();

        var config = SmoothWidgetsClient.CONFIG;
        assertEquals(List.of(0.8f, 0x00FF00, 1.5f), List.of(config.getWorldSelectionButtonTransitionSpeed(), config.getSlotHighlightColor(), config.getSlotHighlightOpacity()));
        var saved = Files.readString(FILE);
        for (var line : List.of("Speed\": 0.8\n", "Color\": 65280,", "Opacity\": 1.5,", "buttonTransitionSpeed\": 0.4,")) {
            assertTrue(saved.contains(line), line);
        }
    }

    @Test
    void everyFieldHasAnEntryResettingToItsDefault() throws ReflectiveOperationException {
        var fields = ModConfigImpl.class.getDeclaredFields();
        assertEquals(fields.length, entries().size());
        for (var entry : entries()) {
            var field = ModConfigImpl.class.getDeclaredField(entry.getFieldName().text().replace("text.autoconfig.smooth_hover.option.", ""));
            assertEquals(field.get(new ModConfigImpl()), entry.getDefaultValue(), field.getName());
        }
    }

    @Test
    void everyTextTheScreenShowsIsInTheLangFile() {
        var texts = new ArrayList<>(List.of(ClientLauncher.openConfigScreen().getTitle()));
        for (var entry : entries()) {
            texts.add(entry.getFieldName());
            entry.getTooltip().ifPresent(tooltip -> texts.addAll(List.of(tooltip)));
        }
        assertEquals(15, texts.size());
        for (Component text : texts) {
            assertNotEquals(text.text(), text.getString());
        }
    }
}
