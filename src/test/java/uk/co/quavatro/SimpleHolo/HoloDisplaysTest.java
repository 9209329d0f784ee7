package uk.co.quavatro.SimpleHolo;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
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

    /**
     * Fresh for each test and used as the server's working directory, so every mod file starts
     * absent unless the test writes it.
     */
    @Rule
    public TemporaryFolder serverFolder = new TemporaryFolder();

    @Rule
    public Timeout timeout = Timeout.seconds(60);

    private Process server;
    private BufferedReader serverOutput;

    /**
     * Every server thus starts with contents "greet": "Hello" and a line whose & colour codes
     * appear as § codes in the spawned names.
     */
    @Before
    public void writeGreetingContents() throws IOException {
        FileUtils.writeLines(data("holograms/greet.txt"), Arrays.asList("Hello", "&cRed &aGreen"));
    }

    private File data(String path) {
        return new File(serverFolder.getRoot(), "config/SimpleHolo/" + path);
    }

    private List<String> storeLines() throws IOException {
        return FileUtils.readLines(data("store.dat"), StandardCharsets.UTF_8);
    }

    private void start(String... consoleLines) throws IOException {
        // Runs main with this JVM's java and classpath and the mod class as its only argument.
        // Merged stderr puts any stack trace into the printed lines, which fails the equality
        // checks.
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
        // Reads until the process closes its output, draining it before waitFor; an exception
        // thrown out of main would make the exit code nonzero.
        List<String> printed = IOUtils.readLines(serverOutput);
        assertEquals(0, server.waitFor());
        return printed;
    }

    /**
     * Ends the server without a stop, as a crash would, once it has run every line sent; returns
     * what it printed. "/holo reload" marks the end.
     */
    private List<String> kill() throws Exception {
        console("/holo reload");
        List<String> printed = new ArrayList<>();
        String line;
        // The reply itself is not returned; if the server never prints it, the read blocks until
        // the timeout rule fails the test.
        while ((line = serverOutput.readLine()) != null && !line.equals("[Server] Reloaded hologram contents folder")) {
            printed.add(line);
        }
        // Skips the stopping event, so the store read afterwards was written by the commands
        // themselves.
        server.destroyForcibly().waitFor();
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
        // Bob is entity 1 and alice 2, so the lines are 3 and 4; bob stands at another block yet
        // still gets every line, each reaching him before alice since he logged in first.
        start("login bob 5 70 5", "login alice 0 64 0", "alice: /holo add greet g1");
        assertEquals(Arrays.asList(
                "[bob] <- spawn 3 0.0 63.05 0.0 Hello",
                "[alice] <- spawn 3 0.0 63.05 0.0 Hello",
                "[bob] <- spawn 4 0.0 62.8 0.0 \u00a7cRed \u00a7aGreen",
                "[alice] <- spawn 4 0.0 62.8 0.0 \u00a7cRed \u00a7aGreen"), kill());
        assertEquals(Arrays.asList("g1|world|0|64|0|greet"), storeLines());
    }

    @Test
    public void createImageSavesEachPixelAsTheNearestChatColoursBlock() throws Exception {
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        // 0x5A5AFA is 5 off 0x5555FF in each channel, distance 75, so it saves as &9; likewise
        // each pixel lies near one chat colour. Width 4 keeps the height at round(2 * 4 / 4) = 2
        // rows.
        image.setRGB(0, 0, 4, 2, new int[] {0x141414, 0x5A5AFA, 0xFAAA0A, 0xF0F0F0, 0xC80000, 0x00A000, 0x50FFFF, 0xAAAAAA}, 0, 4);
        File picture = new File(serverFolder.getRoot(), "pic.png");
        ImageIO.write(image, "png", picture);
        assertEquals(Arrays.asList("[Server] Contents saved under name pic"), serve("/holo createimage " + picture.toURI() + " 4 pic"));
        assertEquals(Arrays.asList("&0\u2588&9\u2588&6\u2588&f\u2588", "&4\u2588&2\u2588&b\u2588&7\u2588"),
                FileUtils.readLines(data("holograms/pic.txt"), StandardCharsets.UTF_8));
        // An image server that never answers must not hold the server: the next command still runs.
        try (ServerSocket silentServer = new ServerSocket(0)) {
            // Port 0 picks a free port whose socket accepts connections but never answers; the
            // list header must still be the last line printed, and stop must still end the process
            // with code 0.
            List<String> printed = serve("/holo createimage http://localhost:" + silentServer.getLocalPort() + "/pic.png 4 pic", "/holo list");
            assertEquals("[Server] List of Holograms", printed.get(printed.size() - 1));
        }
    }

    @Test
    public void deleteDestroysTheLinesAndSavesTheStoreWithoutIt() throws Exception {
        start("login alice 0 64 0", "alice: /holo add greet g1", "/holo delete g1");
        assertEquals(Arrays.asList(
                "[alice] <- spawn 2 0.0 63.05 0.0 Hello",
                "[alice] <- spawn 3 0.0 62.8 0.0 \u00a7cRed \u00a7aGreen",
                "[alice] <- destroy [2, 3]",
                "[Server] Hologram g1 removed from database"), kill());
        assertEquals(Arrays.asList(), storeLines());
    }

    @Test
    public void moveDestroysTheLinesAndRespawnsThemAtThePlayersBlock() throws Exception {
        FileUtils.writeLines(data("store.dat"), Arrays.asList("g1|world|0|64|0|greet"));
        // Stored holograms spawn at start as entities 1 and 2, making bob 3. After his login
        // packets, move destroys them and spawns new entities 4 and 5 at his block, with the top
        // line at 70 - 0.95 = 69.05.
        start("login bob 10 70 10", "bob: /holo move g1");
        assertEquals(Arrays.asList(
                "[bob] <- destroy [1, 2]",
                "[bob] <- spawn 1 0.0 63.05 0.0 Hello",
                "[bob] <- spawn 2 0.0 62.8 0.0 \u00a7cRed \u00a7aGreen",
                "[bob] <- destroy [1, 2]",
                "[bob] <- destroy []",
                "[bob] <- spawn 4 10.0 69.05 10.0 Hello",
                "[bob] <- spawn 5 10.0 68.8 10.0 \u00a7cRed \u00a7aGreen"), kill());
        assertEquals(Arrays.asList("g1|world|10|70|10|greet"), storeLines());
    }

    @Test
    public void listShowsEachHologramsNameAndLocation() throws Exception {
        FileUtils.writeLines(data("store.dat"), Arrays.asList("g1|world|0|64|0|greet"));
        assertEquals(Arrays.asList("[Server] List of Holograms", "[Server] Name: \"g1\" Location: world 0 64 0 greet"), serve("/holo list"));
    }

    @Test
    public void reloadReadsContentsWrittenAfterTheStart() throws Exception {
        start("/holo list");
        // Reading this line proves the server started and loaded its contents before later.txt
        // exists, so the add below can work only through reload.
        assertEquals("[Server] List of Holograms", serverOutput.readLine());
        FileUtils.writeLines(data("holograms/later.txt"), Arrays.asList("Later"));
        console("/holo reload", "login alice 0 64 0", "alice: /holo add later l1");
        assertEquals(Arrays.asList("[Server] Reloaded hologram contents folder", "[alice] <- spawn 2 0.0 62.8 0.0 Later"), stop());
    }

    @Test
    public void loginSendsEachStoredHologramDestroyThenSpawn() throws Exception {
        // subList(2, 5) skips the two packets alice got from the add and keeps bob's: a destroy of
        // the ids, then those same ids spawned.
        assertEquals(Arrays.asList(
                "[bob] <- destroy [2, 3]",
                "[bob] <- spawn 2 0.0 63.05 0.0 Hello",
                "[bob] <- spawn 3 0.0 62.8 0.0 \u00a7cRed \u00a7aGreen"),
                serve("login alice 0 64 0", "alice: /holo add greet g1", "login bob 5 64 5").subList(2, 5));
    }

    @Test
    public void stopSavesTheStoreThatTheNextStartLoadsAndSpawns() throws Exception {
        // The later of two lines with one name wins, so the store read back is the one stop saved.
        FileUtils.writeLines(data("store.dat"), Arrays.asList("g1|world|0|64|0|missing", "g1|world|0|64|0|greet"));
        assertEquals(Arrays.asList(
                "[bob] <- destroy [1, 2]",
                "[bob] <- spawn 1 0.0 63.05 0.0 Hello",
                "[bob] <- spawn 2 0.0 62.8 0.0 \u00a7cRed \u00a7aGreen"), serve("login bob 0 64 0"));
        assertEquals(Arrays.asList("g1|world|0|64|0|greet"), storeLines());
    }

    @Test
    public void tooFewArgumentsPrintTheUsageLine() throws Exception {
        // Usage goes back to whoever ran the command, under the player's name or [Server];
        // createimage with two of its three arguments also counts as too few.
        assertEquals(Arrays.asList(
                "[alice] /holo add [contentsName] [uniqueName]",
                "[Server] /holo delete [uniqueName]",
                "[alice] /holo move [uniqueName]",
                "[Server] /holo createimage [imageURL] [width] [contentsFileName]"),
                serve("login alice 0 64 0", "alice: /holo add greet", "/holo delete", "alice: /holo move", "/holo createimage file:/pic.png 4"));
    }

    @Test
    public void unknownTakenOrEscapingNamesAreRefused() throws Exception {
        FileUtils.writeLines(data("store.dat"), Arrays.asList("g1|world|0|64|0|greet"));
        // subList(3, 8) skips the three login packets for the stored g1 and keeps one reply per
        // refused command; the taken-name reply gives where g1 stands.
        assertEquals(Arrays.asList(
                "[alice] No contents found for file nothing",
                "[alice] Unique name already in use at world 0 64 0 greet",
                "[Server] No hologram found by the name ghost",
                "[alice] Hologram by name ghost not found in database",
                "[Server] Invalid contents name ../x"),
                serve("login alice 0 64 10", "alice: /holo add nothing n1", "alice: /holo add greet g1", "/holo delete ghost",
                        "alice: /holo move ghost", "/holo createimage file:/pic.png 4 ../x").subList(3, 8));
    }
}
