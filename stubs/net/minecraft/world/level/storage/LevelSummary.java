// Stand-in for Minecraft's summary of a saved world: the states the world list shows.
package net.minecraft.world.level.storage;

public class LevelSummary {
    public enum BackupStatus { NONE, DOWNGRADE, UPGRADE_TO_SNAPSHOT }

    private final boolean locked;
    private final boolean requiresManualConversion;
    private final boolean compatible;
    private final BackupStatus backupStatus;

    public LevelSummary(boolean locked, boolean requiresManualConversion, boolean compatible, BackupStatus backupStatus) {
        this.locked = locked;
        this.requiresManualConversion = requiresManualConversion;
        this.compatible = compatible;
        this.backupStatus = backupStatus;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean requiresManualConversion() {
        return requiresManualConversion;
    }

    public boolean isCompatible() {
        return compatible;
    }

    public boolean shouldBackup() {
        return backupStatus != BackupStatus.NONE;
    }

    public boolean isDowngrade() {
        return backupStatus == BackupStatus.DOWNGRADE;
    }

    public static class SymlinkLevelSummary extends LevelSummary {
        public SymlinkLevelSummary() {
            super(false, false, true, BackupStatus.NONE);
        }
    }

    public static class CorruptedLevelSummary extends LevelSummary {
        public CorruptedLevelSummary() {
            super(false, false, true, BackupStatus.NONE);
        }
    }
}
