/*
 * Server-side helpers used across the code. They find items and blocks by registry name, build
 * translation keys, send chat messages and titles, register event handlers, find a loaded world by
 * name and convert & color codes.
 */
package uk.co.quavatro.SimpleHolo.util;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S45PacketTitle;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class Utils {

    /**
     * Expects a name and a count separated by splitChar, which is treated as a regex. An unknown
     * name prints the registry names and returns null. A missing or non-integer count throws.
     */
    public static ItemStack StringToItemStack(String item, String splitChar)
    {
        // splitChar is a regex, so "." or "|" must be escaped. Example: "minecraft:stone,3" split
        // on "," gives name "minecraft:stone" and count 3.
        String[] split = item.split(splitChar);

     Item foundItem = getItem(split[0]);
    if(foundItem == null)
    {
        System.out.println("Invalid quest reward " + item);
        System.out.println("Valid rewards");
        for(ResourceLocation itemname : Item.field_150901_e.func_148742_b()) { System.out.println(itemname.toString());}
        return null;
    }
        return new ItemStack(foundItem, Integer.parseInt(split[1]));
    }

    public static Item getItem(String name)
    {
        // Registry names are matched ignoring case against the full domain:path text, such as
        // "minecraft:apple".
        for(ResourceLocation resourceLocation : Item.field_150901_e.func_148742_b())
        {
            if(resourceLocation.toString().equalsIgnoreCase(name))
            {
                return Item.field_150901_e.func_82594_a(resourceLocation);
            }
        }
        // No item name matched, so the name is tried as a block. On a miss, getBlock prints the
        // block names first, and then the item names below are printed.
        Item blockItem = Item.func_150898_a(getBlock(name));
        if(blockItem != null)
        {
            return blockItem;
        }
        System.out.println("Invalid item requested:" + name + ", possible item names");
        for(ResourceLocation itemname : Item.field_150901_e.func_148742_b()) { System.out.println(itemname.toString());}
        return null;
    }

    public static Block getBlock(String name)
    {
        for(ResourceLocation resourceLocation : Block.field_149771_c.func_148742_b())
        {
            if(resourceLocation.toString().equalsIgnoreCase(name))
            {
                return Block.field_149771_c.func_82594_a(resourceLocation);
            }
        }
        System.out.println("Invalid block requested: " + name + ", possible block names");
        for(ResourceLocation blockname : Block.field_149771_c.func_148742_b()) { System.out.println(blockname.toString());}
        return null;
    }

    public static String getServerTranslationForItem(ItemStack stack)
    {
        // The key is the item's func_77658_a string with ".name" appended. It is translated with
        // the server's own language data, not the player's.
        String toTranslate = stack.func_77973_b().func_77658_a() + ".name";
        return StatCollector.func_74838_a(toTranslate);
    }

    public static String getServerTranslationForItem(String name)
    {
        // For an unknown name, getItem prints both registry lists before this line runs.
        String toTranslate = getItem(name).func_77658_a() + ".name";
        return StatCollector.func_74838_a(toTranslate);
    }

    public static List<EntityPlayer> getOnlinePlayers()
    {
        // This returns the server's own list field directly.
        return MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
    }

    public static void broadcastMessage(String message)
    {
        MinecraftServer.func_71276_C().func_145747_a(new ChatComponentText(message));
    }

    public static void sendMessage(EntityPlayer player, String message) {
        player.func_146105_b(new ChatComponentText(message));
    }

    public static void sendMessage(ICommandSender player, String message)
    {
        player.func_145747_a(new ChatComponentText(message));
    }

    /**
     * Events from the FML gameevent package, such as the login event in EventListener, are posted
     * on the FML bus, and other Forge events on MinecraftForge.EVENT_BUS. Registering on both
     * covers either kind.
     */
    public static void registerWithEventBuses(Object eventHandler) {
        FMLCommonHandler.instance().bus().register(eventHandler);
        MinecraftForge.EVENT_BUS.register(eventHandler);
    }

    /**
     * This returns the first loaded world whose name matches, ignoring case, or null.
     * WorldBlockPos.getWorld uses the same match.
     */
    public static World getWorld(String worldName)
    {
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

    public static void sendTitle(EntityPlayerMP playerMP, String title, String subtitle) {
        // The title and the subtitle go as two separate packets, title first.
        S45PacketTitle packet = new S45PacketTitle(S45PacketTitle.Type.TITLE, new ChatComponentText(title));
        playerMP.field_71135_a.func_147359_a(packet);

        S45PacketTitle packetSubTitle = new S45PacketTitle(S45PacketTitle.Type.SUBTITLE, new ChatComponentText(subtitle));
        playerMP.field_71135_a.func_147359_a(packetSubTitle);
    }

    public static List<String> swapColorCodes(List<String> lines) {
        // Every & becomes the section sign, Minecraft's formatting code, including a literal & in
        // text. Returns a new list.
        return lines.stream().map(line -> line.replaceAll("&", "\u00a7")).collect(Collectors.toList());
    }
}
