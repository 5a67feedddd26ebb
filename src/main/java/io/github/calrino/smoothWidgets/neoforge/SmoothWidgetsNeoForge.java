/*
 * NeoForge constructs this entry point for mod id smooth_hover; it only runs the shared
 * initialization and leaves the event bus unused.
 */
package io.github.calrino.smoothWidgets.neoforge;

import io.github.calrino.smoothWidgets.SmoothWidgets;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("smooth_hover")
public final class SmoothWidgetsNeoForge {
    public SmoothWidgetsNeoForge(IEventBus modEventBus) {
        // Run our common setup.
        SmoothWidgets.init();
    }
}
