// Stand-in for Minecraft's frame timer: real elapsed time in ticks of 50 ms, advanced by the host
// once a frame.
package net.minecraft.client;

public final class DeltaTracker {
    private static final float MS_PER_TICK = 50;

    private long lastMs;
    private float realtimeDeltaTicks;

    public DeltaTracker(long startMs) {
        lastMs = startMs;
    }

    public void advanceTime(long timeMs) {
        realtimeDeltaTicks = (timeMs - lastMs) / MS_PER_TICK;
        lastMs = timeMs;
    }

    public float getRealtimeDeltaTicks() {
        return realtimeDeltaTicks;
    }
}
