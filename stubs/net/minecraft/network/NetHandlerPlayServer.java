// Stand-in for Minecraft 1.8's net.minecraft.network.NetHandlerPlayServer: a player's connection.
// A packet it sends reaches its player, printed to the console as "[NAME] <- packet".
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {

    private final EntityPlayerMP player;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.player = player;
    }

    /** Sends a packet to the player. */
    public void func_147359_a(Object packet) {
        System.out.println("[" + player.name + "] <- " + packet);
    }
}
