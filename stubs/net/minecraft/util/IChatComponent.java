// Stand-in for Minecraft 1.8's net.minecraft.util.IChatComponent: a chat message.
package net.minecraft.util;

public interface IChatComponent {
}
