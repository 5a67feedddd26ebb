package io.github.calrino.smoothWidgets;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Sprite;
import net.neoforged.fml.loading.ClientLauncher;

// Starts the game with the default config and draws frames 50 ms apart
final class Game {
    private static long time;

    static void start() throws IOException {
        Files.deleteIfExists(Path.of("config", "smooth_hover.json"));
        ClientLauncher.start();
        time = System.currentTimeMillis();
        Minecraft.getInstance().getDeltaTracker().advanceTime(time);
    }

    static List<Record> frame(Consumer<GuiGraphicsExtractor> screen) {
        Minecraft.getInstance().getDeltaTracker().advanceTime(time += 50);
        var graphics = new GuiGraphicsExtractor();
        screen.accept(graphics);
        return graphics.drawn;
    }

    // The drawn sprites' names, less their folder
    static List<String> sprites(List<Record> drawn) {
        return drawn.stream().filter(Sprite.class::isInstance).map(sprite -> ((Sprite) sprite).sprite().path().replaceAll(".*/", "")).toList();
    }
}
