// Stand-in for Minecraft 1.8's net.minecraft.world.World: a named world and the players in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.storage.WorldInfo;

public class World {

    public final List<EntityPlayerMP> field_73010_i = new ArrayList<>();
    private final WorldInfo worldInfo;

    public World(String name) {
        worldInfo = new WorldInfo(name);
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }
}
