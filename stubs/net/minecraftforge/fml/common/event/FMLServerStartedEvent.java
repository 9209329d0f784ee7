// Stand-in for Forge's net.minecraftforge.fml.common.event.FMLServerStartedEvent.
package net.minecraftforge.fml.common.event;

public class FMLServerStartedEvent {
}
