// Stand-in for the host starting a client with this mod, then opening its config screen and
// drawing frames of the server and world lists.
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
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class ClientLauncher {
    // The game folder is the working directory
    public static void start() {
        SharedConstants.setVersion(new WorldVersion("26.1", true));
        Language.getInstance().load("smooth_hover");
        var modBus = BusBuilder.builder().build();
        new SmoothWidgetsNeoForge(modBus);
        modBus.register(SmoothWidgetsNeoForgeClient.class);
        modBus.post(new FMLClientSetupEvent());
    }

    // What the mod list's Config button does
    public static ClothConfigScreen openConfigScreen() {
        // Passes a bare ModContainer and no mod list screen, where NeoForge's mod list passes the
        // mod's container and itself as the parent.
        return (ClothConfigScreen) ModLoadingContext.get().getExtensionPoint(IConfigScreenFactory.class).createScreen(new ModContainer(), null);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Config: " + new Gson().toJson(SmoothWidgetsClient.CONFIG));
        var screen = openConfigScreen();
        System.out.println(screen.getTitle().getString() + ", " + screen.getCategories().get(0).getCategoryKey().getString() + " (text: value, default, tooltip):");
        for (var entry : screen.getCategories().get(0).getEntries()) {
            var tooltip = entry.getTooltip().map(lines -> lines[0].getString()).orElse("");
            System.out.println("  " + entry.getFieldName().getString() + ": " + entry.getValue() + ", " + entry.getDefaultValue() + ", " + tooltip);
        }

        var servers = new ServerList();
        List.of(1, 2, 3).forEach(server -> servers.add(new ServerData()));
        var multiplayer = new JoinMultiplayerScreen(servers);
        var worlds = new WorldSelectionList(List.of(new LevelSummary(), new LevelSummary(LevelSummary.State.LOCKED), new LevelSummary.CorruptedLevelSummary()));
        System.out.println("Frames: the mouse on the second of three servers, then away; on a normal, a locked and a corrupted world in turn:");
        // The game's timer runs every frame, the config screen's too
        Minecraft.getInstance().getDeltaTracker().advanceTime(System.currentTimeMillis());
        // Twelve frames 50 ms apart: frames 0 to 7 draw the server list, hovering at y 44 for
        // frames 0 to 2 and at y 300 after; frames 8 to 11 draw the worlds at y 8, 44, 80 and 116.
        for (int frame = 0; frame < 12; frame++) {
            Thread.sleep(50);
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
