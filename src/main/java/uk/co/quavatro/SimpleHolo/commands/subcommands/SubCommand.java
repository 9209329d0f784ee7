/*
 * Contract for /holo subcommands, which HoloCommand matches by name and lists with their usage.
 */
package uk.co.quavatro.SimpleHolo.commands.subcommands;

import net.minecraft.command.ICommandSender;

public interface SubCommand {

    String getSubCommandName();

    void processSubCommand(ICommandSender sender, String[] args);

    String getSubCommandUsage();

}
