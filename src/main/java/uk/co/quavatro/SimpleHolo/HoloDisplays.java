/*
 * Forge mod entry point that ties the hologram features to the server lifecycle. While the server
 * is starting it registers the /holo command, loads the contents database and registers an
 * EventListener on the event buses. Once the server has started, saved holograms are loaded and
 * then generated, so the contents database is already loaded before any hologram is built. When
 * the server stops, the hologram store is saved.
 */
package uk.co.quavatro.SimpleHolo;

import java.io.File;
import java.io.IOException;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

import uk.co.quavatro.SimpleHolo.commands.HoloCommand;
import uk.co.quavatro.SimpleHolo.events.EventListener;
import uk.co.quavatro.SimpleHolo.util.HologramContentsDatabase;
import uk.co.quavatro.SimpleHolo.util.HologramStore;
import uk.co.quavatro.SimpleHolo.util.Utils;

@Mod(modid = "holodisplays", name = "holodisplays", version = "1.0", acceptableRemoteVersions = "*", acceptedMinecraftVersions = "[1.8]")
public class HoloDisplays {

    // The instance of your mod that Forge uses.
    @Mod.Instance(value="holodisplays")
    static HoloDisplays instance;

    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event) throws Exception {
        event.registerServerCommand(new HoloCommand());
        HologramContentsDatabase.loadHologramDatabase();
        Utils.registerWithEventBuses(new EventListener());
    }

    @Mod.EventHandler
    public void onServerStarted(FMLServerStartedEvent event) throws Exception {
        HologramStore.loadHolograms();
        HologramStore.generateHolograms();
    }

    @Mod.EventHandler
    public void onServerClose(FMLServerStoppingEvent event) throws IOException {
        HologramStore.saveHolograms();
    }

    /**
     * Returns the instance Forge injects into the instance field for the "holodisplays" mod id.
     */
    public static HoloDisplays getInstance() {
        return instance;
    }


    /**
     * Resolves config/SimpleHolo against the server's working directory and creates the folder on
     * the first call if it is absent. Subcommands build their file paths under it, such as the
     * holograms folder in CreateFromImage.
     */
    public File getDataFolder () {
        File dataFolder = new File (".", "config/SimpleHolo");
        if (!dataFolder.exists()) {
            dataFolder.mkdir();
        }
        return dataFolder;
    }

}
