// Stand-in for Minecraft's SharedConstants: the game version, set by the host at start.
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
