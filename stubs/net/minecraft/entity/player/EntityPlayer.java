// Stand-in for Minecraft 1.8's net.minecraft.entity.player.EntityPlayer: a named player who gets
// chat, printed to the console as "[NAME] text".
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends Entity implements ICommandSender {

    public final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public void func_146105_b(IChatComponent message) {
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        func_146105_b(message);
    }
}
