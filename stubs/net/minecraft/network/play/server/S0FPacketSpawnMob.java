// Stand-in for Minecraft 1.8's net.minecraft.network.play.server.S0FPacketSpawnMob: spawns a
// mob on the client, carrying its id, position and custom name.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;

public class S0FPacketSpawnMob {

    private final int entityId;
    private final double x;
    private final double y;
    private final double z;
    private final String customName;

    public S0FPacketSpawnMob(Entity entity) {
        entityId = entity.func_145782_y();
        x = entity.posX;
        y = entity.posY;
        z = entity.posZ;
        customName = entity.customName;
    }

    @Override
    public String toString() {
        return "spawn " + entityId + " " + x + " " + y + " " + z + " " + customName;
    }
}
