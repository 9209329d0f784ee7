/*
 * Handles "/holo list" by sending a header and then one line per entry in the hologram store, with
 * the name and its location. Arguments are ignored. Lines follow the iteration order of the map
 * returned by getHoloInfoStore.
 */
package uk.co.quavatro.SimpleHolo.commands.subcommands;

import java.util.Map;
import java.util.regex.Pattern;

import net.minecraft.command.ICommandSender;

import uk.co.quavatro.SimpleHolo.util.HoloInfo;
import uk.co.quavatro.SimpleHolo.util.HologramStore;
import uk.co.quavatro.SimpleHolo.util.Utils;

public class ListHolograms implements SubCommand {

    @Override
    public String getSubCommandName() {
        return "list";
    }

    @Override
    public void processSubCommand(ICommandSender sender, String[] args) {
        Utils.sendMessage(sender, "List of Holograms");
        for (Map.Entry<String, HoloInfo> infoEntry : HologramStore.getHoloInfoStore().entrySet()) {
            // Each "|" in the HoloInfo text is replaced by a space for display, the same way Add
            // shows the location.
            Utils.sendMessage(sender, "Name: \""+infoEntry.getKey() + "\" Location: " + infoEntry.getValue().toString().replaceAll(Pattern.quote("|"), " "));
        }
    }

    @Override
    public String getSubCommandUsage() {
        return "";
    }

}
