// Stand-in for Minecraft 1.8's net.minecraft.network.play.server.S13PacketDestroyEntities:
// removes entities from the client by id.
package net.minecraft.network.play.server;

import java.util.Arrays;

public class S13PacketDestroyEntities {

    private final int[] entityIds;

    public S13PacketDestroyEntities(int... entityIds) {
        this.entityIds = entityIds;
    }

    @Override
    public String toString() {
        return "destroy " + Arrays.toString(entityIds);
    }
}
