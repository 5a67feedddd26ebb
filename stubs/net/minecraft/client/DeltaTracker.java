// Stand-in for Minecraft's frame timer: real elapsed time in 50 ms ticks, advanced each frame.
package net.minecraft.client;

public final class DeltaTracker {
    private long lastMs;
    private float realtimeDeltaTicks;

    public DeltaTracker(long startMs) {
        lastMs = startMs;
    }

    public void advanceTime(long timeMs) {
        realtimeDeltaTicks = (timeMs - lastMs) / 50f;
        lastMs = timeMs;
    }

    public float getRealtimeDeltaTicks() {
        return realtimeDeltaTicks;
    }
}
