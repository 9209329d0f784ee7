/*
 * Reads every file in the data folder's "holograms" directory into memory and converts & codes to
 * formatting codes. Each file is keyed by its name with ".txt" removed, and spawnLines reads the
 * lines by that key.
 */
package uk.co.quavatro.SimpleHolo.util;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.io.FileUtils;

import uk.co.quavatro.SimpleHolo.HoloDisplays;

public class HologramContentsDatabase {

    static HashMap<String, List<String>> hologramContents = new HashMap<>();

    public static void loadHologramDatabase()
    {
        File hologramsFolder = new File(HoloDisplays.getInstance().getDataFolder(), "holograms");
        if(!hologramsFolder.exists())
        {
            hologramsFolder.mkdir();
        }

        for(File file : hologramsFolder.listFiles())
        {
            try {
                // Example: "welcome.txt" is stored under "welcome". A file that fails to read is
                // printed and skipped. Reloading overwrites keys that already exist but keeps the
                // others.
                hologramContents.put(file.getName().replace(".txt", ""), Utils.swapColorCodes(FileUtils.readLines(file)));
            } catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static List<String> getFileContents(String name) {
        return hologramContents.get(name);
    }
}
