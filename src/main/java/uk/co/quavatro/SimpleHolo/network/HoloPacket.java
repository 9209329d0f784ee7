/*
 * Builds hologram text lines as armor-stand spawn packets and sends them to players. The stands
 * are not added to the world here, so clients see them only through these packets. spawnLines
 * registers the hologram in HologramStore, records each stand in its HoloInfo, and sends the spawn
 * packets. sendAllToPlayer later replays those recorded stands to one player, destroying them
 * first. Contents must already be loaded by HologramContentsDatabase.loadHologramDatabase, or
 * spawnLines has nothing to show.
 */
package uk.co.quavatro.SimpleHolo.network;

import java.util.List;

import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S0FPacketSpawnMob;
import net.minecraft.world.World;

import uk.co.quavatro.SimpleHolo.util.HoloInfo;
import uk.co.quavatro.SimpleHolo.util.HologramContentsDatabase;
import uk.co.quavatro.SimpleHolo.util.HologramStore;
import uk.co.quavatro.SimpleHolo.util.WorldBlockPos;

public class HoloPacket
{
    /**
     * Destroys and then respawns the tracked entities of every stored hologram in the player's
     * world for this one player, so repeat calls do not leave duplicate lines on the client.
     */
    public static void sendAllToPlayer(EntityPlayerMP playerMP) {
        for(HoloInfo holoInfo : HologramStore.getHoloInfos())
        {
            // This compares World objects by identity. A hologram whose world is not loaded
            // resolves to null, so it is skipped.
            if(holoInfo.getBasePos().getWorld() != playerMP.field_70170_p) { continue; }
            // The stands stay in the HoloInfo list after this call, so the loop below can respawn
            // the same entity IDs.
            holoInfo.removeEntitysForPlayer(playerMP);
            for(EntityArmorStand entityArmorStand : holoInfo.getEntitys()) {
                S0FPacketSpawnMob packetSpawnMob = new S0FPacketSpawnMob(entityArmorStand);
                playerMP.field_71135_a.func_147359_a(packetSpawnMob);
            }
        }
    }

    /**
     * Resends every hologram of this hologram's world to each player in it. Returns quietly if that
     * world is not loaded.
     */
    public static void refreshInfoPacket(HoloInfo holoInfo)
    {
        World world = holoInfo.getBasePos().getWorld();
        if(world == null)
        {
            return;
        }
        for (EntityPlayerMP playerMP : world.field_73010_i) {
            sendAllToPlayer(playerMP);
        }
    }

    public static void spawnLines(WorldBlockPos worldBlockPos, String name, String contentsFile)
    {
        List<String> lines = HologramContentsDatabase.getFileContents(contentsFile);
        // A missing or empty contents file leaves the store unchanged and spawns nothing.
        if(lines == null || lines.size() == 0)
        {
            return;
        }
        // If the name is already stored, createHoloInfo destroys its old stands and keeps the
        // existing info. The new stands are then added to that same info.
        HologramStore.createHoloInfo(name, worldBlockPos, contentsFile);
        HoloInfo holoInfo = HologramStore.getHoloInfo(name);
        double lineheight = 0.25;
        double offset = 1.2;
        // The top line starts one line height above this value, because each line is lowered
        // before it is placed. Example: base y 64 with 3 lines gives 64 + 0.75 - 1.2 = 63.55, so
        // the lines sit at 63.30, 63.05 and 62.80, top to bottom.
        double y = worldBlockPos.func_177956_o() + (lineheight * lines.size()) - offset;
        double x = worldBlockPos.func_177958_n();
        double z = worldBlockPos.func_177952_p();
        World world = worldBlockPos.getWorld();
        // This check comes after registration, so a hologram in an unloaded world stays in the
        // store with no stands.
        if(world == null)
        {
            return;
        }
        for(String line : lines)
        {
            y = y - lineheight;
            S0FPacketSpawnMob spawnMob = spawnHoloLinePacket(world, x, y, z, line, holoInfo, true);
            for (EntityPlayerMP playerMP : world.field_73010_i) {
                playerMP.field_71135_a.func_147359_a(spawnMob);
            }
        }
    }

    /**
     * The stand exists only to build the packet. When first is true, it is kept in holoInfo so
     * later destroy and resend calls can find its ID.
     */
    private static S0FPacketSpawnMob spawnHoloLinePacket(World world, double x, double y, double z, String line, HoloInfo holoInfo, boolean first) {
        EntityArmorStand holoEntity = new EntityArmorStand(world);
        holoEntity.func_82142_c(true);
        holoEntity.func_96094_a(line);
        holoEntity.func_174805_g(true);
        holoEntity.func_70107_b(x, y, z);
        S0FPacketSpawnMob packetSpawnMob = new S0FPacketSpawnMob(holoEntity);
        if(first) {
            holoInfo.addEntity(holoEntity);
        }
        return packetSpawnMob;
    }


}
