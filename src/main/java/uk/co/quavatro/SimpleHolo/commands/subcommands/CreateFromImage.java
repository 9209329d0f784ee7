/*
 * Handles "/holo createimage [imageURL] [width] [contentsFileName]" for any sender. It downloads
 * the image, converts it through ImageMessage at the given width, and writes the resulting lines
 * to holograms/<name>.txt under the data folder. It then reloads the contents database, so add can
 * use the new name at once. Bad input or a failed download reports the error instead of saving
 * anything.
 */
package uk.co.quavatro.SimpleHolo.commands.subcommands;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.imageio.ImageIO;

import net.minecraft.command.ICommandSender;

import org.apache.commons.io.FileUtils;

import uk.co.quavatro.SimpleHolo.HoloDisplays;
import uk.co.quavatro.SimpleHolo.commands.HoloCommand;
import uk.co.quavatro.SimpleHolo.util.HologramContentsDatabase;
import uk.co.quavatro.SimpleHolo.util.ImageMessage;
import uk.co.quavatro.SimpleHolo.util.Utils;

public class CreateFromImage implements SubCommand {

    @Override
    public String getSubCommandName() {
        return "createimage";
    }

    @Override
    public void processSubCommand(ICommandSender sender, String[] args) {
        // Exactly three arguments are required, which also makes args[2] in the catch block in
        // range.
        if (args.length != 3) {
            HoloCommand.printHelpForSubcommand(this, sender);
            return;
        }
        try {
            URL imageURL = new URL(args[0]);
            // A bad URL or a non-numeric width throws into the catch below.
            int width = Integer.parseInt(args[1]);
            String uniqueName = args[2];
            File hologramFolder = new File(HoloDisplays.getInstance().getDataFolder(), "holograms");
            File saveFile = new File(hologramFolder, uniqueName + ".txt");
            // Rejects names whose canonical path leaves the holograms folder. "../x" resolves to
            // config/SimpleHolo/x.txt and fails the check. Appending the separator also rejects
            // "../holograms2/x", whose path would otherwise begin with the folder's own path.
            if (!saveFile.getCanonicalPath().startsWith(hologramFolder.getCanonicalPath() + File.separator)) {
                Utils.sendMessage(sender, "Invalid contents name " + uniqueName);
                return;
            }
            // The timeouts keep a slow or silent image server from holding the server thread.
            URLConnection connection = imageURL.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            BufferedImage bufferedImage;
            // try-with-resources closes the download stream even when ImageIO.read throws.
            try (InputStream imageStream = connection.getInputStream()) {
                bufferedImage = ImageIO.read(imageStream);
            }
            ImageMessage imageMessage = new ImageMessage(bufferedImage, width);
            // FileUtils.writeLines replaces any existing file of the same name rather than
            // appending to it.
            FileUtils.writeLines(saveFile, imageMessage.getLines());
            // The reload makes the new file visible to add and other lookups without a separate
            // /holo reload.
            HologramContentsDatabase.loadHologramDatabase();
            Utils.sendMessage(sender, "Contents saved under name " + uniqueName);
        } catch (Exception e) {
            // Failures are logged, and the sender is told that nothing was saved.
            e.printStackTrace();
            Utils.sendMessage(sender, "Could not save contents under name " + args[2] + ": " + e);
        }
    }

    @Override
    public String getSubCommandUsage() {
        return "[imageURL] [width] [contentsFileName]";
    }

}
