// Stand-in for Minecraft 1.8's net.minecraft.command.CommandBase: a server command.
package net.minecraft.command;

public abstract class CommandBase {

    /** The command's name, typed after the slash. */
    public abstract String func_71517_b();

    /** The command's usage text. */
    public abstract String func_71518_a(ICommandSender sender);

    /** Runs the command; args are the words after its name. */
    public abstract void func_71515_b(ICommandSender sender, String[] args) throws CommandException;
}
