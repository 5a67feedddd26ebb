// Stand-in for Minecraft's saved server entry.
package net.minecraft.client.multiplayer;

public class ServerData {
}
