// Stand-in for Minecraft's WorldVersion: a release is stable, a snapshot is not.
package net.minecraft;

public record WorldVersion(String name, boolean stable) {
}
