// Stand-in for Minecraft 1.8's net.minecraft.entity.player.EntityPlayerMP: a connected player.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {

    /**
     * Set here at construction; the game assigns it on login.
     */
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }
}
