/*
 * Holds one hologram's base position, its contents file name and the armor stands spawned for it.
 * HoloPacket.spawnLines fills the stand list in line order. sendAllToPlayer reads the list to
 * resend the stands, and removeEntitys destroys them for every player in the world and empties the
 * list. toString and fromString convert to and from the pipe-separated text that HologramStore
 * keeps in store.dat.
 */
package uk.co.quavatro.SimpleHolo.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S13PacketDestroyEntities;
import net.minecraft.world.World;

public class HoloInfo {
    /**
     * The list is in the order of the lines, top to bottom, because spawnLines adds one stand per
     * line in a loop.
     */
    List<EntityArmorStand> entitys = new ArrayList<>();

    WorldBlockPos basePos;
    String contentsFile;

    public String getContentsFile() {
        return contentsFile;
    }

    public HoloInfo(WorldBlockPos basePos, String contentsFile)
    {
        this.basePos = basePos;
        this.contentsFile = contentsFile;
    }

    public void addEntity(EntityArmorStand entityArmorStand)
    {
        entitys.add(entityArmorStand);
    }

    /**
     * Sends one destroy packet for all tracked IDs to players in the base world, then stops
     * tracking them.
     */
    public void removeEntitys()
    {
        int[] ids = new int[entitys.size()];
        for(int i = 0; i < ids.length; i++)
        {
            ids[i] = entitys.get(i).func_145782_y();
        }
        S13PacketDestroyEntities destroyEntities = new S13PacketDestroyEntities(ids);
        // The world is found by name, ignoring case. If no loaded world matches, no packet is sent
        // but the list is still cleared.
        World world = Utils.getWorld(basePos.worldName);
        if(world != null) {
            for(EntityPlayerMP entityPlayerMP : world.field_73010_i)
            {
                entityPlayerMP.field_71135_a.func_147359_a(destroyEntities);
            }
        }
        // Once cleared, sendAllToPlayer has nothing to respawn for this hologram until spawnLines
        // runs again.
        entitys.clear();
    }

    public List<EntityArmorStand> getEntitys() {
        return entitys;
    }

    @Override
    public String toString()
    {
        // Example output: "world|10|64|-5|welcome". fromString reads the fields back in this same
        // order.
        return basePos.worldName + "|" + basePos.func_177958_n() + "|" + basePos.func_177956_o() + "|" + basePos.func_177952_p() + "|" + contentsFile;
    }

    //worldname|x|y|z|contentsFile
    public static HoloInfo fromString(String string)
    {
        // split takes a regex, and an unquoted | would split at every position. Fewer than five
        // fields, or non-integer coordinates, throw.
        String[] args = string.split(Pattern.quote("|"));
        return new HoloInfo(new WorldBlockPos(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3])), args[4]);
    }

    /**
     * Unlike removeEntitys, this reaches only one player and keeps the list, so the stands can be
     * respawned right away.
     */
    public void removeEntitysForPlayer(EntityPlayerMP playerMP) {
        int[] ids = new int[entitys.size()];
        for(int i = 0; i < ids.length; i++)
        {
            ids[i] = entitys.get(i).func_145782_y();
        }
        S13PacketDestroyEntities destroyEntities = new S13PacketDestroyEntities(ids);
        playerMP.field_71135_a.func_147359_a(destroyEntities);
    }

    public void setBasePos(WorldBlockPos worldBlockPos) {
        this.basePos = worldBlockPos;
    }

    public WorldBlockPos getBasePos() {
        return basePos;
    }
}
