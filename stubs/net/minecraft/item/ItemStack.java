// Stand-in for Minecraft 1.8's net.minecraft.item.ItemStack: only what Utils needs to compile.
package net.minecraft.item;

public class ItemStack {

    private final Item item;

    public ItemStack(Item item, int count) {
        this.item = item;
    }

    public Item func_77973_b() {
        return item;
    }
}
