// Stand-in for the host's start of a client with this mod: the loader's part (mod bus, mod
// construction, subscriber registration, client setup), then the mod list's Config button and a
// few frames of the server and world lists, each printed.
package net.neoforged.fml.loading;

import java.util.List;

import com.google.gson.Gson;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;
import io.github.calrino.smoothWidgets.neoforge.SmoothWidgetsNeoForge;
import io.github.calrino.smoothWidgets.neoforge.client.SmoothWidgetsNeoForgeClient;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.SharedConstants;
import net.minecraft.WorldVersion;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.WorldSelectionList;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.locale.Language;
import net.minecraft.world.level.storage.LevelSummary;
import net.minecraft.world.level.storage.LevelSummary.BackupStatus;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class ClientLauncher {
    // The game folder is the working directory
    public static void start() {
        SharedConstants.setVersion(new WorldVersion("26.1", true));
        // The client, and so its frame timer, exists before mods load
        Minecraft.getInstance();
        Language.getInstance().load("smooth_hover");
        var modBus = BusBuilder.builder().build();
        new SmoothWidgetsNeoForge(modBus);
        modBus.register(SmoothWidgetsNeoForgeClient.class);
        modBus.post(new FMLClientSetupEvent());
    }

    // What the mod list's Config button does
    public static ClothConfigScreen openConfigScreen() {
        return (ClothConfigScreen) ModLoadingContext.get().getExtensionPoint(IConfigScreenFactory.class).createScreen(new ModContainer(), null);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Loaded config: " + new Gson().toJson(SmoothWidgetsClient.CONFIG));
        var screen = openConfigScreen();
        for (var category : screen.getCategories()) {
            System.out.println(screen.getTitle().getString() + ", " + category.getCategoryKey().getString() + ":");
            for (var entry : category.getEntries()) {
                var tooltip = entry.getTooltip().map(lines -> " - " + lines[0].getString()).orElse("");
                System.out.println("  " + entry.getFieldName().getString() + ": " + entry.getValue() + " (default " + entry.getDefaultValue() + ")" + tooltip);
            }
        }

        var servers = new ServerList();
        List.of(1, 2, 3).forEach(server -> servers.add(new ServerData()));
        var multiplayer = new JoinMultiplayerScreen(servers);
        var worlds = new WorldSelectionList(List.of(new LevelSummary(false, false, true, BackupStatus.NONE),
                new LevelSummary(true, false, true, BackupStatus.NONE), new LevelSummary.CorruptedLevelSummary()));
        System.out.println("Three servers, the mouse on the second one's icon for three frames, then away; then a normal, a locked and a corrupted world, the mouse on each icon in turn:");
        for (int frame = 0; frame < 12; frame++) {
            Thread.sleep(50);
            // The game's timer reads the clock each frame
            Minecraft.getInstance().getDeltaTracker().advanceTime(System.currentTimeMillis());
            var graphics = new GuiGraphicsExtractor();
            if (frame < 8) {
                multiplayer.extractRenderState(graphics, 8, frame < 3 ? 44 : 300, 0);
            } else {
                worlds.extractRenderState(graphics, 8, 36 * (frame - 8) + 8, 0);
            }
            System.out.println("  " + graphics.drawn);
        }
    }
}
