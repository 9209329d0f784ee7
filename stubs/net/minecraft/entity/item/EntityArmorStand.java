// Stand-in for Minecraft 1.8's net.minecraft.entity.item.EntityArmorStand.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Extends Entity directly, unlike the game's class, which extends EntityLivingBase.
 */
public class EntityArmorStand extends Entity {

    public EntityArmorStand(World world) {
        super(world);
    }
}
