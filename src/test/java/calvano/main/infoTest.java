/*
 * JUnit tests that enable the plugin built in target/classes on the stub server and check what it
 * prints. Players and the console print what they are sent to standard output, which the tests
 * capture. Each test begins with config.yml deleted, so enabling writes the defaults. edit
 * rewrites that file, restart re-enables the plugin so the change is read, and run returns the
 * output of one command only.
 */
package calvano.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;

class infoTest {

    /**
     * This matches the stub's data folder, plugins/<name>, only while plugin.yml names the plugin
     * info.
     */
    private final Path config = Path.of("plugins/info/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(config);
        // Autoflush is on so each println lands in out at once, before run or a test reads it.
        System.setOut(new PrintStream(out, true, UTF_8));
        restart();
    }

    @AfterEach
    void stop() {
        Bukkit.stop();
        System.setOut(stdout);
    }

    private void restart() throws Exception {
        // Without stopping first, the old instance stays registered ahead of the new one, and
        // dispatch would keep using its commands.
        Bukkit.stop();
        // Cleared so that out holds only this enable's output, which the first test searches.
        out.reset();
        Bukkit.load(new File("target/classes"));
    }

    private void edit(String from, String to) throws IOException {
        // Replaces every occurrence in the whole file; for example, edit("true", "false") flips
        // every true value in it.
        Files.writeString(config, Files.readString(config).replace(from, to));
    }

    private String run(CommandSender sender, String line) {
        out.reset();
        Bukkit.dispatch(sender, line);
        return out.toString(UTF_8);
    }

    @Test
    void enablingWritesTheConfigOnlyWhenAbsent() throws Exception {
        assertTrue(out.toString(UTF_8).contains("Creating new one"));
        edit("Rules", "Edited");
        restart();
        assertTrue(Files.readString(config).contains("Edited"));
    }

    @Test
    void commandsSendTheirLinesColouredAndFilled() {
        Player steve = Bukkit.join("Steve", "info.info", "info.rules", "info.help");
        Bukkit.join("Alex");
        // Alex joins only to make the online count 2, and the IP is the stub player's loopback
        // address.
        assertEquals("[Steve] §6Hi §eSteve§6, IP §e127.0.0.1\n[Steve] §6Online: §e2\n", run(steve, "/info"));
        assertEquals("[Steve] §6Rules:\n[Steve] §eBe kind.\n", run(steve, "/rules"));
        assertEquals("[Steve] §6Help:\n[Steve] §e/info /rules\n", run(steve, "/help"));
    }

    @Test
    void withoutPermissionOrAsConsoleOnlyTheRefusalIsSent() {
        Player alex = Bukkit.join("Alex");
        for (String command : new String[] {"/info", "/rules", "/help"}) {
            assertEquals("[Alex] §cNo permission!\n", run(alex, command));
            // The stub console has every permission, so it gets the players-only refusal instead.
            assertEquals("§cOnly players can use this command!\n", run(Bukkit.getConsoleSender(), command));
        }
    }

    @Test
    void disabledCommandsSendNothing() throws Exception {
        edit("true", "false");
        restart();
        Player steve = Bukkit.join("Steve", "info.info", "info.rules", "info.help");
        for (String command : new String[] {"/info", "/rules", "/help"}) {
            assertEquals("", run(steve, command));
        }
    }

    @Test
    void infRereadsTheConfigOnlyForThoseAllowed() throws Exception {
        Player alex = Bukkit.join("Alex", "info.rules");
        edit("Rules", "Edited");
        // The refused reload leaves the old config loaded, shown by the next /rules still reading
        // Rules.
        assertEquals("[Alex] §cNo permission!\n", run(alex, "/inf"));
        assertTrue(run(alex, "/rules").startsWith("[Alex] §6Rules:"));
        assertEquals("§ainfo §f| §eConfig reloaded!\n", run(Bukkit.getConsoleSender(), "/inf"));
        assertTrue(run(alex, "/rules").startsWith("[Alex] §6Edited:"));
    }
}
