// Stand-in for Minecraft's SharedConstants: the game version, set at start.
package net.minecraft;

public final class SharedConstants {
    private static WorldVersion currentVersion;

    public static void setVersion(WorldVersion version) {
        currentVersion = version;
    }

    public static WorldVersion getCurrentVersion() {
        return currentVersion;
    }
}
