package io.github.calrino.smoothWidgets;

/**
 * Client state the mixins read every frame; the loader-specific client class hands the loaded
 * config on at client setup.
 */
public final class SmoothWidgetsClient {
    /**
     * Null until init runs, so anything reading it before client setup gets null.
     */
    public static ModConfig CONFIG;

    public static void init(ModConfig config) {
        CONFIG = config;
    }
}
