/*
 * Implements the /holo server command as a dispatcher over a fixed list of subcommands. With no
 * arguments it sends a header and one usage line per subcommand. Otherwise the first argument
 * selects the subcommand by exact name and the remaining arguments are passed on to it. An
 * unrecognised name does nothing and sends no message.
 */
package uk.co.quavatro.SimpleHolo.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;

import uk.co.quavatro.SimpleHolo.commands.subcommands.Add;
import uk.co.quavatro.SimpleHolo.commands.subcommands.CreateFromImage;
import uk.co.quavatro.SimpleHolo.commands.subcommands.Delete;
import uk.co.quavatro.SimpleHolo.commands.subcommands.ListHolograms;
import uk.co.quavatro.SimpleHolo.commands.subcommands.Move;
import uk.co.quavatro.SimpleHolo.commands.subcommands.Reload;
import uk.co.quavatro.SimpleHolo.commands.subcommands.SubCommand;
import uk.co.quavatro.SimpleHolo.util.Utils;

public class HoloCommand extends CommandBase {

    /**
     * Static so that printHelpForSubcommand can build usage lines without an instance.
     */
    public static String commandName = "holo";

    /**
     * The order of this list is the order in which the no-argument help lists the subcommands.
     */
    List<SubCommand> subCommands = new ArrayList<SubCommand>();

    public HoloCommand () {
        subCommands.add(new Add());
        subCommands.add(new Delete());
        subCommands.add(new CreateFromImage());
        subCommands.add(new ListHolograms());
        subCommands.add(new Move());
        subCommands.add(new Reload());
    }

    @Override
    public String func_71517_b() {
        return commandName;
    }


    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/"+func_71517_b();
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        if (args.length == 0) {
            Utils.sendMessage(sender, "SimpleHolo by holodev");
            for (SubCommand subCommand : subCommands) {
                printHelpForSubcommand(subCommand, sender);
            }
            return;
        }
        // For "/holo add intro sign1", args is ["add","intro","sign1"] and subArgs is
        // ["intro","sign1"]. With a single argument, copyOfRange(args, 1, 1) yields an empty
        // array, so each subcommand does its own argument-count check.
        String[] subArgs = Arrays.copyOfRange(args, 1, args.length);
        // The comparison is case-sensitive, so "Add" matches nothing. Every subcommand whose name
        // matches runs, and the names set in the constructor are all distinct.
        for (SubCommand subCommand : subCommands) {
            if (subCommand.getSubCommandName().equals(args[0])) {
                subCommand.processSubCommand(sender, subArgs);
            }
        }
    }

    /**
     * Builds lines such as "/holo add [contentsName] [uniqueName]". For subcommands with an empty
     * usage the line ends in a trailing space.
     */
    public static void printHelpForSubcommand(SubCommand command, ICommandSender sender) {
        Utils.sendMessage(sender, "/" + commandName + " " + command.getSubCommandName() + " " + command.getSubCommandUsage());
    }

}
