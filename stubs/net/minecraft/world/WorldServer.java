// Stand-in for Minecraft 1.8's net.minecraft.world.WorldServer: a world the server runs.
package net.minecraft.world;

public class WorldServer extends World {

    public WorldServer(String name) {
        super(name);
    }
}
