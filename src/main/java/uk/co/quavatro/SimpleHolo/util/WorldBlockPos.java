/*
 * A BlockPos that also carries a world name, so that HoloInfo can store a position, write it to
 * text and compare it by name alone. The world itself is looked up only when needed.
 */
package uk.co.quavatro.SimpleHolo.util;

import java.io.Serializable;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class WorldBlockPos extends BlockPos implements Serializable {

    public String worldName;
    public WorldBlockPos(String worldName, int x, int y, int z) {
        super(x, y, z);
        this.worldName = worldName;
    }

    public WorldBlockPos(World world, int x, int y, int z) {
        super(x, y, z);
        worldName = world.func_72912_H().func_76065_j();
    }

    /**
     * worldName stays null here, so getWorld finds no match and returns null.
     */
    public WorldBlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public WorldBlockPos(World world, BlockPos pos) {
        super(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        worldName = world.func_72912_H().func_76065_j();
    }

    public WorldBlockPos(World world, double x, double y, double z) {
        super(x, y, z);
        worldName = world.func_72912_H().func_76065_j();
    }

    public WorldBlockPos(Entity entity) {
        super(entity);
        worldName = entity.field_70170_p.func_72912_H().func_76065_j();
    }

    public boolean matchesWorldAndBlockPos(World world, BlockPos pos)
    {
        // The world name is compared here with case-sensitive equals, while getWorld ignores case.
        return pos.func_177958_n() == this.func_177958_n() && pos.func_177956_o() == this.func_177956_o() && pos.func_177952_p() == this.func_177952_p() && world.func_72912_H().func_76065_j().equals(worldName);
    }

    /**
     * This returns null when no loaded world has this name. The callers in HoloPacket and HoloInfo
     * check for that and skip the hologram.
     */
    public World getWorld() {

        MinecraftServer server = MinecraftServer.func_71276_C();
        for (WorldServer worldServer : server.field_71305_c)
        {
            if(worldServer.func_72912_H().func_76065_j().equalsIgnoreCase(worldName))
            {
                return worldServer;
            }
        }
        return null;
    }

}
