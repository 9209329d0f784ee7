/*
 * Handles "/holo reload" for any sender by rereading the hologram contents folder into the
 * database and confirming to the sender. Arguments are ignored.
 */
package uk.co.quavatro.SimpleHolo.commands.subcommands;

import net.minecraft.command.ICommandSender;

import uk.co.quavatro.SimpleHolo.util.HologramContentsDatabase;
import uk.co.quavatro.SimpleHolo.util.Utils;

public class Reload implements SubCommand {

    @Override
    public String getSubCommandName() {
        return "reload";
    }

    @Override
    public void processSubCommand(ICommandSender sender, String[] args) {
        HologramContentsDatabase.loadHologramDatabase();
        Utils.sendMessage(sender, "Reloaded hologram contents folder");
    }

    @Override
    public String getSubCommandUsage() {
        return "";
    }

}
