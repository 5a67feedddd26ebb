// Stand-in for Minecraft's summary of a saved world: the states it is in.
package net.minecraft.world.level.storage;

import java.util.Set;

public class LevelSummary {
    public enum State { LOCKED, REQUIRES_MANUAL_CONVERSION, INCOMPATIBLE, DOWNGRADE, UPGRADE_TO_SNAPSHOT }

    private final Set<State> states;

    /**
     * The states are given directly; Minecraft derives them from the world's stored data and
     * version.
     */
    public LevelSummary(State... states) {
        this.states = Set.of(states);
    }

    public boolean isLocked() {
        return states.contains(State.LOCKED);
    }

    public boolean requiresManualConversion() {
        return states.contains(State.REQUIRES_MANUAL_CONVERSION);
    }

    public boolean isCompatible() {
        return !states.contains(State.INCOMPATIBLE);
    }

    public boolean shouldBackup() {
        return isDowngrade() || states.contains(State.UPGRADE_TO_SNAPSHOT);
    }

    public boolean isDowngrade() {
        return states.contains(State.DOWNGRADE);
    }

    public static class SymlinkLevelSummary extends LevelSummary {
    }

    public static class CorruptedLevelSummary extends LevelSummary {
    }
}
