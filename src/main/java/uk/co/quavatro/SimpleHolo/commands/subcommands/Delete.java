/*
 * Handles "/holo delete [uniqueName]" by checking that the hologram store holds the name, removing
 * that entry and confirming the removal to the sender.
 */
package uk.co.quavatro.SimpleHolo.commands.subcommands;

import net.minecraft.command.ICommandSender;

import uk.co.quavatro.SimpleHolo.commands.HoloCommand;
import uk.co.quavatro.SimpleHolo.util.HologramStore;
import uk.co.quavatro.SimpleHolo.util.Utils;

public class Delete implements SubCommand {

    @Override
    public String getSubCommandName() {
        return "delete";
    }

    @Override
    public void processSubCommand(ICommandSender sender, String[] args) {
        // Exactly one argument, the unique name, is accepted; any other count prints usage.
        if (args.length != 1) {
            HoloCommand.printHelpForSubcommand(this, sender);
            return;
        }
        // An unknown name is reported and leaves the store unchanged.
        if (!HologramStore.hologramInStore(args[0])) {
            Utils.sendMessage(sender, "No hologram found by the name " + args[0]);
            return;
        }
        HologramStore.removeHologramFromStore(args[0]);
        Utils.sendMessage(sender, "Hologram " + args[0] + " removed from database");
    }

    @Override
    public String getSubCommandUsage() {
        return "[uniqueName]";
    }

}
