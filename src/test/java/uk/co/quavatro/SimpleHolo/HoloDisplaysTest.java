package uk.co.quavatro.SimpleHolo;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.apache.commons.io.IOUtils;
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
}
