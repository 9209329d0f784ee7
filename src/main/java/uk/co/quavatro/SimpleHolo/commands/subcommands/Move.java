/*
 * Handles "/holo move [uniqueName]" by rebuilding an existing hologram at the player's current
 * block position. It removes the old entities and store entry, spawns the same contents again
 * under the same name through HoloPacket, and then saves the store.
 */
package uk.co.quavatro.SimpleHolo.commands.subcommands;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

import uk.co.quavatro.SimpleHolo.commands.HoloCommand;
import uk.co.quavatro.SimpleHolo.network.HoloPacket;
import uk.co.quavatro.SimpleHolo.util.HoloInfo;
import uk.co.quavatro.SimpleHolo.util.HologramStore;
import uk.co.quavatro.SimpleHolo.util.Utils;
import uk.co.quavatro.SimpleHolo.util.WorldBlockPos;

public class Move implements SubCommand {

    @Override
    public String getSubCommandName() {
        return "move";
    }

    @Override
    public void processSubCommand(ICommandSender sender, String[] args) {
        // Only a player has a position to move the hologram to
        if (!(sender instanceof EntityPlayerMP)) { return; }
        if (args.length != 1) {
            HoloCommand.printHelpForSubcommand(this, sender);
            return;
        }
        if (!HologramStore.hologramInStore(args[0])) {
            Utils.sendMessage(sender, "Hologram by name " + args[0] + " not found in database");
            return;
        }
        // The result cannot be null here, because the preceding check confirmed that the name is
        // in the store.
        HoloInfo oldHoloInfo = HologramStore.getHoloInfo(args[0]);
        oldHoloInfo.removeEntitys();
        // The contents name is read before the entry is removed, because the entry is gone once
        // removeHologramFromStore runs.
        String contentsName = oldHoloInfo.getContentsFile();
        // Removing the entry first means the store holds nothing under this name when spawnLines
        // receives it again.
        HologramStore.removeHologramFromStore(args[0]);

        HoloPacket.spawnLines(new WorldBlockPos((EntityPlayerMP) sender), args[0], contentsName);
        HologramStore.saveHolograms();
    }

    @Override
    public String getSubCommandUsage() {
        return "[uniqueName]";
    }

}
