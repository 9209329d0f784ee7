// Stand-in for Minecraft 1.8's net.minecraft.block.Block: only what Utils needs to compile. This
// stand-in registers no blocks.
package net.minecraft.block;

import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

public class Block {

    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>();
}
