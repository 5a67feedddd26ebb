/*
 * A client-only NeoForge subscriber. It loads the settings once, when the class is initialized.
 * During client setup it registers the config screen factory and passes the loaded settings to the
 * shared client initialization.
 */
package io.github.calrino.smoothWidgets.neoforge.client;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@EventBusSubscriber(modid = "smooth_hover", value = Dist.CLIENT)
public class SmoothWidgetsNeoForgeClient {
    public static ModConfigImpl config;

    static {
        // Static initialization makes sure config is set before onClientSetup or setupEntries
        // reads it.
        config = ModConfigImpl.init();
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        ModLoadingContext.get().registerExtensionPoint(IConfigScreenFactory.class, ConfigScreenFactory::new);
        SmoothWidgetsClient.init(config);
    }
}
