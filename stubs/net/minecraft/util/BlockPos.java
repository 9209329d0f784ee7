// Stand-in for Minecraft 1.8's net.minecraft.util.BlockPos: the block a point lies in.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/**
 * Floors each coordinate to a block position; unlike Minecraft's, this stub does not extend Vec3i.
 */
public class BlockPos {

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Entity entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }
}
