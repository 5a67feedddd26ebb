// Stand-in for Minecraft's saved server list, in the player's order.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;

public class ServerList extends ArrayList<ServerData> {
}
