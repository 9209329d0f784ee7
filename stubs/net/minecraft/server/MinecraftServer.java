// Stand-in for Minecraft 1.8's net.minecraft.server.MinecraftServer, and the host's part of the
// start: main runs a server with one world, "world", loads the @Mod class named on its command
// line as Forge would, then reads console lines from stdin:
//   login NAME X Y Z    a player joins "world" at that block
//   NAME: /CMD ARGS     a command run as that player
//   /CMD ARGS           a command run as the console
//   stop                (or end of input) stops the server
// Chat to the console is printed as "[Server] text".
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class MinecraftServer implements ICommandSender {

    private static MinecraftServer server;

    /**
     * Holds this one world from construction on; the game's server fills this array when it loads
     * its worlds.
     */
    public final WorldServer[] field_71305_c = { new WorldServer("world") };
    public final Map<String, CommandBase> commands = new HashMap<>();
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();

    /** The running server. */
    public static MinecraftServer func_71276_C() {
        return server;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configurationManager;
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        System.out.println("[Server] " + message);
    }

    public static void main(String[] args) throws Exception {
        server = new MinecraftServer();
        new File("config").mkdirs();
        Class<?> modClass = Class.forName(args[0]);
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.setAccessible(true);
                field.set(null, mod);
            }
        }
        EventBus modBus = new EventBus(Mod.EventHandler.class);
        modBus.register(mod);
        modBus.post(new FMLServerStartingEvent(server));
        modBus.post(new FMLServerStartedEvent());
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            server.runConsoleLine(line.trim());
        }
        modBus.post(new FMLServerStoppingEvent());
    }

    private void runConsoleLine(String line) throws Exception {
        String[] words = line.split(" +");
        if (words[0].equals("login") && words.length == 5) {
            EntityPlayerMP player = new EntityPlayerMP(field_71305_c[0], words[1]);
            player.func_70107_b(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
            field_71305_c[0].field_73010_i.add(player);
            configurationManager.field_72404_b.add(player);
            FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        } else if (line.startsWith("/")) {
            runCommand(this, line.substring(1));
        } else if (line.contains(": /")) {
            String name = line.substring(0, line.indexOf(": /"));
            for (EntityPlayer player : configurationManager.field_72404_b) {
                if (player.name.equals(name)) {
                    runCommand(player, line.substring(name.length() + 3));
                    return;
                }
            }
            System.out.println("No player named " + name + " is online");
        } else if (!line.isEmpty()) {
            System.out.println("Unknown console line: " + line);
        }
    }

    private void runCommand(ICommandSender sender, String commandLine) throws Exception {
        String[] words = commandLine.trim().split(" +");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            System.out.println("Unknown command: " + words[0]);
            return;
        }
        // Runs with no permission check and no catch. The game's command handler reports a
        // CommandException to the sender, but here any exception leaves main, skips the stopping
        // event and ends the process with an error.
        command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
    }
}
