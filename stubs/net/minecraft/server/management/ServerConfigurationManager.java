// Stand-in for Minecraft 1.8's net.minecraft.server.management.ServerConfigurationManager: the
// players online.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class ServerConfigurationManager {

    public final List<EntityPlayer> field_72404_b = new ArrayList<>();
}
