// Stand-in for Minecraft 1.8's net.minecraft.network.play.server.S45PacketTitle: a title or
// subtitle shown on the client.
package net.minecraft.network.play.server;

import net.minecraft.util.IChatComponent;

public class S45PacketTitle {

    public enum Type {
        TITLE, SUBTITLE
    }

    private final Type type;
    private final IChatComponent message;

    public S45PacketTitle(Type type, IChatComponent message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return type.name().toLowerCase() + " " + message;
    }
}
