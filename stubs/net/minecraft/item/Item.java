// Stand-in for Minecraft 1.8's net.minecraft.item.Item: only what Utils needs to compile. This
// stand-in registers no items and no blocks, so no block has an item.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

public class Item {

    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();

    /** The item of a block, or null when the block has none. */
    public static Item func_150898_a(Block block) {
        return null;
    }

    /** The item's translation key stem. */
    public String func_77658_a() {
        return "item." + getClass().getSimpleName();
    }
}
