// Stand-in of the phone: boots the app under Robolectric beside the naming-service stand-in and lets a person drive it.
package com.callenia.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * {@code mvn -q test-compile exec:java}: reads commands from stdin and prints the screen after each.
 * It runs itself as a Robolectric test class (the app needs the Robolectric sandbox); Surefire does
 * not pick it up, its name does not end in Test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Phone {
    static final String HELP = "commands: tree | click ID|TEXT | type ID|TEXT TEXT | swipe ID|TEXT up|down | back | wait MS | shot FILE | quit";

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        Device device = Device.boot();
        out.println("naming service at " + device.server.baseUrl());
        out.println(HELP);
        // what was typed, with the SMS code last shown for it
        Map<String, String> typed = new LinkedHashMap<>();
        int toasts = 0;
        int outside = 0;
        try {
            String line = "tree";
            while (line != null) {
                line = line.trim();
                String[] words = line.split("\\s+", 2);
                String arg = words.length > 1 ? words[1] : "";
                if (words[0].equals("quit")) {
                    break;
                }
                try {
                    switch (words[0]) {
                        case "tree":
                            device.idle();
                            break;
                        case "click":
                            device.click(arg);
                            break;
                        case "type": {
                            String[] field = arg.split("\\s+", 2);
                            String text = field.length > 1 ? field[1] : "";
                            device.type(field[0], text);
                            typed.putIfAbsent(text, null);
                            break;
                        }
                        case "swipe": {
                            int cut = arg.lastIndexOf(' ');
                            String way = arg.substring(cut + 1);
                            if (cut < 0 || !way.matches("up|down")) {
                                throw new IllegalArgumentException("swipe ID|TEXT up|down");
                            }
                            device.swipe(arg.substring(0, cut).trim(), way.equals("up"));
                            break;
                        }
                        case "back":
                            device.back();
                            break;
                        case "wait":
                            device.sleep(Long.parseLong(arg));
                            break;
                        case "shot":
                            device.shot(new File(arg));
                            out.println("saved " + new File(arg).getAbsolutePath());
                            break;
                        default:
                            out.println(HELP);
                            line = in.readLine();
                            continue;
                    }
                } catch (IllegalArgumentException e) {
                    out.println("! " + e.getMessage());
                } catch (Exception e) {
                    out.println("! failed:");
                    e.printStackTrace(out);
                    try {
                        device.idle();
                    } catch (RuntimeException again) {
                        out.println("! " + again);
                    }
                }
                out.print(device.screen());
                // A real phone shows every toast, but here one "toast:" line is printed per
                // command when Robolectric's shown-toast count has risen, however many toasts
                // appeared since the last command.
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    out.println("toast: " + device.toast());
                }
                // Screens opened outside the app are only listed here, never shown; outside
                // indexes device.outside, so each entry is printed once.
                for (; outside < device.outside.size(); outside++) {
                    out.println("opened outside the app: " + device.outside.get(outside));
                }
                for (Map.Entry<String, String> e : typed.entrySet()) {
                    String code = device.server.lastSmsCode(e.getKey());
                    if (code != null && !code.equals(e.getValue())) {
                        e.setValue(code);
                        out.println("SMS to " + e.getKey() + ": verification code " + code);
                    }
                }
                if (device.current() == null) {
                    break;
                }
                out.print("> ");
                out.flush();
                line = in.readLine();
            }
        } finally {
            device.stop();
        }
    }
}
