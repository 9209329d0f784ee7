/*
 * Holds the name-to-HoloInfo map shared by the rest of the code. loadHolograms fills it from
 * store.dat, generateHolograms spawns each entry, and saveHolograms writes it back. Entries added
 * by createHoloInfo are saved only when saveHolograms is called, while removeHologramFromStore
 * saves at once.
 */
package uk.co.quavatro.SimpleHolo.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import uk.co.quavatro.SimpleHolo.HoloDisplays;
import uk.co.quavatro.SimpleHolo.network.HoloPacket;

public class HologramStore {

    static Map<String, HoloInfo> holoInfoStore = new HashMap<>();

    public static void loadHolograms() throws Exception
    {
        File storeFile = new File(HoloDisplays.getInstance().getDataFolder(), "store.dat");
        if(!storeFile.exists())
        {
            return;
        }

        List<String> lines = FileUtils.readLines(storeFile);

        for(String line : lines)
        {
            // Each line has the form name|world|x|y|z|file, and the name is everything before the
            // first pipe. Example: "spawn|world|0|70|0|welcome" gives name "spawn". A line with no
            // pipe makes substring throw, and the error leaves this method.
            int firstsplitloc = line.indexOf("|");
            String name = line.substring(0, firstsplitloc);
            HoloInfo info = HoloInfo.fromString(line.substring(firstsplitloc+1));
            holoInfoStore.put(name, info);
        }
    }

    public static void generateHolograms()
    {
        for(Map.Entry<String, HoloInfo> entry : holoInfoStore.entrySet())
        {
            // Each name already exists in the map, so createHoloInfo only clears the stands and
            // adds no key while the map is being iterated.
            HoloPacket.spawnLines(entry.getValue().basePos, entry.getKey(), entry.getValue().contentsFile);
        }
    }

    public static void saveHolograms()
    {
        try {
            // The whole file is rewritten, with line order taken from the HashMap. Write errors
            // are printed, not thrown.
            File storeFile = new File(HoloDisplays.getInstance().getDataFolder(), "store.dat");
            List<String> lines = new ArrayList<>();
            for (Map.Entry<String, HoloInfo> entry : holoInfoStore.entrySet()) {
                lines.add(entry.getKey() + "|" + entry.getValue().toString());
            }
            FileUtils.writeLines(storeFile, lines);
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void createHoloInfo(String name, WorldBlockPos worldBlockPos, String contentsFile) {
        if(holoInfoStore.containsKey(name))
        {
            HoloInfo holoInfo = holoInfoStore.get(name);
            //already stored: only despawn its current entities and keep the stored info
            holoInfo.removeEntitys();
            return;
        }
        HoloInfo info = new HoloInfo(worldBlockPos, contentsFile);
        holoInfoStore.put(name, info);
    }

    public static void removeHologramFromStore(String name)
    {
        if(holoInfoStore.containsKey(name))
        {
            HoloInfo holoInfo = holoInfoStore.get(name);
            holoInfo.removeEntitys();
            holoInfoStore.remove(name);
            saveHolograms();
        }
    }

    public static boolean hologramInStore(String name)
    {
        return holoInfoStore.containsKey(name);
    }

    public static HoloInfo getHoloInfo(String name)
    {
        return holoInfoStore.get(name);
    }

    public static Collection<HoloInfo> getHoloInfos()
    {
        // The returned collection is a live view of the map, so later additions and removals show
        // through it.
        return holoInfoStore.values();
    }

    public static Map<String, HoloInfo> getHoloInfoStore()
    {
        return holoInfoStore;
    }
}
