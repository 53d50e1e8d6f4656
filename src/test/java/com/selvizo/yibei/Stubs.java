/*
 * Starts two local Python servers, on ports 18080 and 18081, with their output sent to temp log
 * files, and gives the tests helpers for them. These helpers rewrite the JSON record that the
 * 18080 server reads, read values back from the logs, and wait for the next intent the app starts.
 * start must run before any other member, because it creates the data file that setUserBean and
 * startLeanCloud use. The static fields hold that state for the whole JVM.
 */
package com.selvizo.yibei;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.selvizo.yibei.host.Host;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the stand-ins from stubs/ for the tests, on the ports that settings.xml names; the
 * LeanCloud one reads a data file of the tests' own.
 */
public final class Stubs {

    /**
     * Also serves as the started flag: null until start has run.
     */
    private static Path data;
    private static Path leanCloudLog;
    private static Path accountLog;
    /**
     * Replaced on each startLeanCloud; the shutdown hook destroys whichever process this field
     * holds at exit.
     */
    private static Process leanCloud;

    private Stubs() {
    }

    public static synchronized void start() throws Exception {
        // Together with synchronized, this null check makes start run only once.
        if (data != null) {
            return;
        }
        data = Files.createTempFile("leancloud", ".json");
        leanCloudLog = Files.createTempFile("leancloud", ".log");
        accountLog = Files.createTempFile("account", ".log");
        for (Path file : new Path[] {data, leanCloudLog, accountLog}) {
            file.toFile().deleteOnExit();
        }
        // The record is written before the server starts, so its first read finds valid JSON.
        setUserBean(0, "https://example.test/", "");
        Process account = run(accountLog, 18081, "stubs/account.py");
        startLeanCloud();
        // The hook reads leanCloud at exit, so a process restarted by startLeanCloud is also
        // destroyed.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            account.destroy();
            leanCloud.destroy();
        }));
    }

    public static void startLeanCloud() throws Exception {
        // Overwrites the leanCloud field, so it follows stopLeanCloud. redirectOutput to a file
        // truncates it, so a restart clears the earlier log.
        leanCloud = run(leanCloudLog, 18080, "stubs/leancloud.py", "--data", data.toString());
    }

    public static void stopLeanCloud() throws InterruptedException {
        leanCloud.destroy();
        // Waiting for the exit means the next lookup finds no server, rather than one still
        // shutting down.
        leanCloud.waitFor();
    }

    private static Process run(Path log, int port, String... script) throws Exception {
        String[] command = new String[script.length + 1];
        command[0] = "python3";
        // startLeanCloud, for example, yields "python3 stubs/leancloud.py --data <temp file>".
        System.arraycopy(script, 0, command, 1, script.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(log.toFile()).start();
        // Up to 100 tries 50 ms apart, about five seconds, until the port accepts a connection.
        // The probe socket is closed right away by try-with-resources.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return process;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException(String.join(" ", command) + " did not start");
    }

    /** Writes the splash's record. */
    public static void setUserBean(int isshow, String url, String time) throws IOException {
        // The values are concatenated without escaping, so url and time must not contain quotes or
        // backslashes. setUserBean(1, URL, "") writes one entry under the fixed key, with
        // "isshow": 1, that url and "time": "".
        Files.writeString(data, "{\"UserBean\": {\"634f1d2b4eca7d3986b0feca\": {\"isshow\": " + isshow
                + ", \"url\": \"" + url + "\", \"time\": \"" + time + "\"}}}");
    }

    public static String leanCloudLog() throws IOException {
        return Files.readString(leanCloudLog, StandardCharsets.UTF_8);
    }

    /** The last code the account stand-in sent to phone, read from its log. */
    public static String smsCode(String phone) throws IOException {
        // phone goes into the regex unquoted, so it should be plain digits. The loop keeps the
        // last match, and the method returns null if nothing matches.
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(Files.readString(accountLog));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** The intent that the app starts next, within ten seconds. */
    public static Intent started() {
        // A one-element array, because the lambda cannot assign a local variable. It holds the
        // intent found by the polling condition.
        Intent[] next = new Intent[1];
        assertTrue("nothing started", Host.runUntil(() -> (next[0] = Host.nextStarted()) != null, 10000));
        return next[0];
    }

    /** Starts the app from its launcher with isshow 0, and the main screen that it opens. */
    public static Activity mainScreen() throws IOException {
        setUserBean(0, "https://example.test/", "");
        Host.launch();
        // The intent taken here is the one the splash starts for isshow 0, which Host.start then
        // runs.
        return Host.start(started());
    }
}
