package uk.co.quavatro.SimpleHolo;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.server.MinecraftServer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * Each test runs the stand-in server's start with the mod in a folder of its own, feeds it console
 * lines and reads what it prints.
 */
public class HoloDisplaysTest {

    @Rule
    public TemporaryFolder serverFolder = new TemporaryFolder();

    @Rule
    public Timeout timeout = Timeout.seconds(60);

    private Process server;
    private BufferedReader serverOutput;

    @Before
    public void writeGreetingContents() throws IOException {
        FileUtils.writeLines(data("holograms/greet.txt"), Arrays.asList("Hello", "&cRed &aGreen"));
    }

    private File data(String path) {
        return new File(serverFolder.getRoot(), "config/SimpleHolo/" + path);
    }

    private void start(String... consoleLines) throws IOException {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                MinecraftServer.class.getName(), HoloDisplays.class.getName())
                .directory(serverFolder.getRoot()).redirectErrorStream(true).start();
        serverOutput = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        console(consoleLines);
    }

    private void console(String... lines) throws IOException {
        for (String line : lines) {
            server.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
        }
        server.getOutputStream().flush();
    }

    /** Stops the server and returns what it printed since the last read. */
    private List<String> stop() throws Exception {
        console("stop");
        List<String> printed = IOUtils.readLines(serverOutput);
        assertEquals(0, server.waitFor());
        return printed;
    }

    /**
     * Ends the server without a stop, as a crash would, once it has run every line sent; returns
     * what it printed. "/holo reload" marks the end.
     */
    private List<String> kill() throws IOException {
        console("/holo reload");
        List<String> printed = new ArrayList<>();
        for (String line = serverOutput.readLine(); !"[Server] Reloaded hologram contents folder".equals(line); line = serverOutput.readLine()) {
            printed.add(line);
        }
        server.destroy();
        return printed;
    }

    private List<String> serve(String... consoleLines) throws Exception {
        start(consoleLines);
        return stop();
    }

    @Test
    public void holoWithNoArgumentListsEverySubcommandInOrder() throws Exception {
        assertEquals(Arrays.asList(
                "[Server] SimpleHolo by holodev",
                "[Server] /holo add [contentsName] [uniqueName]",
                "[Server] /holo delete [uniqueName]",
                "[Server] /holo createimage [imageURL] [width] [contentsFileName]",
                "[Server] /holo list ",
                "[Server] /holo move [uniqueName]",
                "[Server] /holo reload "), serve("/holo"));
    }

    @Test
    public void addSpawnsTheColouredLinesAtThePlayersBlockForTheWorldsPlayersAndSavesAtOnce() throws Exception {
        start("login bob 5 70 5", "login alice 0 64 0", "alice: /holo add greet g1");
        assertEquals(Arrays.asList(
                "[bob] <- spawn 3 0.0 63.05 0.0 Hello",
                "[alice] <- spawn 3 0.0 63.05 0.0 Hello",
                "[bob] <- spawn 4 0.0 62.8 0.0 \u00a7cRed \u00a7aGreen",
                "[alice] <- spawn 4 0.0 62.8 0.0 \u00a7cRed \u00a7aGreen"), kill());
        assertEquals(Arrays.asList("g1|world|0|64|0|greet"), FileUtils.readLines(data("store.dat"), StandardCharsets.UTF_8));
    }

    @Test
    public void createImageSavesEachPixelAsTheNearestChatColoursBlock() throws Exception {
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 4, 2, new int[] {0x141414, 0x5A5AFA, 0xFAAA0A, 0xF0F0F0, 0xC80000, 0x00A000, 0x50FFFF, 0xAAAAAA}, 0, 4);
        File picture = new File(serverFolder.getRoot(), "pic.png");
        ImageIO.write(image, "png", picture);
        assertEquals(Arrays.asList("[Server] Contents saved under name pic"), serve("/holo createimage " + picture.toURI() + " 4 pic"));
        assertEquals(Arrays.asList("&0\u2588&9\u2588&6\u2588&f\u2588", "&4\u2588&2\u2588&b\u2588&7\u2588"),
                FileUtils.readLines(data("holograms/pic.txt"), StandardCharsets.UTF_8));
    }
}
