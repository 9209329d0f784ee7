// Stand-in for Minecraft 1.8's net.minecraft.command.ICommandSender: who runs a command and gets its chat.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {

    /** Delivers a chat message to this sender. */
    void func_145747_a(IChatComponent message);
}
