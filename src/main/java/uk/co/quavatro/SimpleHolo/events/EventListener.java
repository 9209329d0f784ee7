package uk.co.quavatro.SimpleHolo.events;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import uk.co.quavatro.SimpleHolo.network.HoloPacket;

public class EventListener {

    /**
     * On login, destroys and then respawns every stored hologram in this player's world for them.
     * The cast assumes a server-side player.
     */
    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent event)
    {
        HoloPacket.sendAllToPlayer((EntityPlayerMP) event.player);
    }

    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent event)
    {

    }

}
