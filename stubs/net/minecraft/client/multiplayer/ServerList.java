// Stand-in for Minecraft's saved servers, in order.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;

/**
 * Just a list here; Minecraft's server list loads and saves servers.dat.
 */
public class ServerList extends ArrayList<ServerData> {
}
