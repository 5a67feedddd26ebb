package io.github.calrino.smoothWidgets.neoforge.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;

import me.shedaniel.autoconfig.AutoConfig;

import net.neoforged.fml.loading.ClientLauncher;

import org.junit.jupiter.api.Test;

class ClientSetupTest {

    @Test
    void clientSetupHandsOnTheConfigReadFromTheGameFolder() throws IOException {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "smooth_hover.json"), "{\"worldSelectionButtonTransitionSpeed\": 0.9}");
        ClientLauncher.start();
        assertSame(AutoConfig.getConfigHolder(ModConfigImpl.class).getConfig(), SmoothWidgetsClient.CONFIG);
        assertEquals(0.9f, SmoothWidgetsClient.CONFIG.getWorldSelectionButtonTransitionSpeed());
        // A field the file lacks keeps its default
        assertEquals(0.4f, SmoothWidgetsClient.CONFIG.getButtonTransitionSpeed());
    }
}
