// Stand-in for the ffmpeg runner (unknown outside code): runs Debian's `ffmpeg` program with the
// given arguments on a new thread and reports the outcome on the main looper.
package standin.ffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegRunner {
    private FFmpegCallback callback;

    public void setCallback(FFmpegCallback callback) {
        this.callback = callback;
    }

    /**
     * Only args[0] is run, and any further argument arrays are ignored; onStart and onProgress are
     * never called, so a caller hears just one onSuccess or onFailure per run.
     */
    public void execute(final String[]... args) {
        final String[] arguments = args[0];
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> command = new ArrayList<>();
                command.add("ffmpeg");
                command.add("-nostdin");
                command.addAll(Arrays.asList(arguments));
                StringBuilder log = new StringBuilder();
                int exit;
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        log.append(line).append('\n');
                    }
                    exit = process.waitFor();
                } catch (Exception e) {
                    log.append(e);
                    exit = -1;
                }
                final int code = exit;
                final String output = code == 0 && arguments.length > 0 ? arguments[arguments.length - 1] : log.toString();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (code == 0) {
                            callback.onSuccess(output);
                        } else {
                            callback.onFailure(output);
                        }
                    }
                });
            }
        }).start();
    }
}
