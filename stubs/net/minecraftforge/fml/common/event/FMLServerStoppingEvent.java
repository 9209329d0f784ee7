// Stand-in for Forge's net.minecraftforge.fml.common.event.FMLServerStoppingEvent.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppingEvent {
}
