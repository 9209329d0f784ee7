// Stand-in for Minecraft 1.8's net.minecraft.util.ResourceLocation: a registry name. Only what
// Utils needs to compile.
package net.minecraft.util;

public class ResourceLocation {
}
