/*
 * Handles "/holo add [contentsName] [uniqueName]" for players. It checks that the contents
 * database holds lines under the given contents name and that the store has no hologram under the
 * unique name. It then spawns the hologram at the player's block position through HoloPacket and
 * saves the store.
 */
package uk.co.quavatro.SimpleHolo.commands.subcommands;

import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import uk.co.quavatro.SimpleHolo.commands.HoloCommand;
import uk.co.quavatro.SimpleHolo.network.HoloPacket;
import uk.co.quavatro.SimpleHolo.util.HoloInfo;
import uk.co.quavatro.SimpleHolo.util.HologramContentsDatabase;
import uk.co.quavatro.SimpleHolo.util.HologramStore;
import uk.co.quavatro.SimpleHolo.util.Utils;
import uk.co.quavatro.SimpleHolo.util.WorldBlockPos;

public class Add implements SubCommand {

    @Override
    public String getSubCommandName() {
        return "add";
    }

    @Override
    public void processSubCommand(ICommandSender sender, String[] args) {
        // Any sender that is not a player is ignored without a message.
        if (!(sender instanceof EntityPlayer)) { return; }
        EntityPlayerMP playerMP = (EntityPlayerMP)sender;
        // Fewer than two arguments prints usage; arguments after the second are ignored.
        if (args.length < 2) {
            HoloCommand.printHelpForSubcommand(this, sender);
            return;
        }
        String fileToLoad = args[0];
        String uniqueName = args[1];
        List<String> lines = HologramContentsDatabase.getFileContents(fileToLoad);
        // A null result means the database has no contents under that name.
        if (lines == null) {
            Utils.sendMessage(playerMP, "No contents found for file " + fileToLoad );
            return;
        }
        HoloInfo info = HologramStore.getHoloInfo(uniqueName);
        if (info != null) {
            // Pattern.quote is needed because a bare "|" is a regex alternation and would not
            // match the literal separators in the HoloInfo text, which are shown as spaces.
            Utils.sendMessage(playerMP, "Unique name already in use at " + info.toString().replaceAll(Pattern.quote("|"), " "));
            return;
        }
        HoloPacket.spawnLines(new WorldBlockPos(playerMP), uniqueName, fileToLoad);
        // Saving here writes the store straight away instead of leaving it until the server stops.
        HologramStore.saveHolograms();
    }

    @Override
    public String getSubCommandUsage() {
        return "[contentsName] [uniqueName]";
    }

}
