// Stand-in for Minecraft's client: its font and frame timer.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public final class Minecraft {
    /**
     * Created eagerly here; the game sets its instance when the client is constructed.
     */
    private static final Minecraft instance = new Minecraft();

    public final Font font = new Font();
    private final DeltaTracker deltaTracker = new DeltaTracker(System.currentTimeMillis());

    public static Minecraft getInstance() {
        return instance;
    }

    public DeltaTracker getDeltaTracker() {
        return deltaTracker;
    }
}
