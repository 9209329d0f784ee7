// Stand-in for Minecraft 1.8's net.minecraft.entity.Entity: a unique id, a world, a position, a
// custom name and the invisible and name-shown flags.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {

    private static int nextId;

    private final int id = ++nextId;
    public World field_70170_p;
    public double posX;
    public double posY;
    public double posZ;
    public String customName = "";
    public boolean invisible;
    public boolean customNameShown;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public int func_145782_y() {
        return id;
    }

    /** Sets the position. */
    public void func_70107_b(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    /** Sets the custom name. */
    public void func_96094_a(String name) {
        customName = name;
    }

    /** Sets whether the entity is invisible. */
    public void func_82142_c(boolean invisible) {
        this.invisible = invisible;
    }

    /** Sets whether the custom name is always shown. */
    public void func_174805_g(boolean shown) {
        customNameShown = shown;
    }
}
