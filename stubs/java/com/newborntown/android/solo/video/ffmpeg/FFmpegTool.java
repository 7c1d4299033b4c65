// Stand-in for the FFmpeg tool library (native ffmpeg): builds the ffmpeg command from the bean (cut, picture overlays,
// scale) and runs Debian's ffmpeg program on a worker thread. The output goes beside the input, named fileName
// (".mp4" added) or VID_<time>.mp4 when fileName is empty; callbacks come on the worker thread: onStart, onProgress
// (percent of the cut's duration), onEnd(output path), or onEnd(null) when ffmpeg fails.
package com.newborntown.android.solo.video.ffmpeg;

import android.text.TextUtils;
import android.util.Log;

import com.newborntown.android.solo.video.ffmpeg.bean.FFAddPic2VideoBean;
import com.newborntown.android.solo.video.ffmpeg.bean.FFmpegBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FFmpegTool {

    private static final String TAG = "FFmpegTool";
    private static final FFmpegTool INSTANCE = new FFmpegTool();

    public interface Callback {
        void onStart();

        void onProgress(int percent);

        void onEnd(String newVideoPath);
    }

    /** Name of the next output file (without folder). */
    public String fileName;

    public static FFmpegTool getInstance() {
        return INSTANCE;
    }

    public void executeCommand(final FFmpegBean bean, final Callback callback) {
        final File output = outputFile(bean.inputVideoFile);
        final List<String> command = command(bean, output);
        final double seconds = bean.cutVideo != null && bean.cutVideo.duration > 0 ? bean.cutVideo.duration : 0;
        new Thread(() -> {
            callback.onStart();
            String result = null;
            try {
                // ProcessBuilder looks up ffmpeg on the PATH of the running system, so without
                // that program every job ends in onEnd(null); the library runs its own native
                // ffmpeg instead.
                Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
                try (BufferedReader progress = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = progress.readLine()) != null) {
                        // -progress lines: out_time_us=<microseconds written so far>
                        if (seconds > 0 && line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                            long done = Long.parseLong(line.substring("out_time_us=".length()));
                            callback.onProgress((int) Math.max(0, Math.min(99, done / 10000 / seconds)));
                        }
                    }
                }
                int exit = process.waitFor();
                if (exit == 0) {
                    result = output.getAbsolutePath();
                } else {
                    Log.e(TAG, "ffmpeg exit " + exit + ": " + command);
                }
            } catch (Exception e) {
                Log.e(TAG, "ffmpeg failed: " + command, e);
            }
            callback.onEnd(result);
        }, TAG).start();
    }

    private File outputFile(String input) {
        File folder = new File(input).getAbsoluteFile().getParentFile();
        String name = TextUtils.isEmpty(fileName) ? "VID_" + System.currentTimeMillis() : fileName;
        File output = new File(folder, name.endsWith(".mp4") ? name : name + ".mp4");
        if (output.getAbsolutePath().equals(new File(input).getAbsolutePath())) {
            output = new File(folder, name + "_" + System.currentTimeMillis() + ".mp4");
        }
        return output;
    }

    /** ffmpeg -ss start -t duration -i video -i picture... -filter_complex overlays,scale -map video -map audio? out.mp4 */
    static List<String> command(FFmpegBean bean, File output) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-y");
        command.add("-nostats");
        command.add("-progress");
        command.add("pipe:1");
        if (bean.cutVideo != null) {
            command.add("-ss");
            command.add(number(bean.cutVideo.start));
            if (bean.cutVideo.duration > 0) {
                command.add("-t");
                command.add(number(bean.cutVideo.duration));
            }
        }
        command.add("-i");
        command.add(bean.inputVideoFile);
        StringBuilder filter = new StringBuilder();
        String last = "0:v";
        List<FFAddPic2VideoBean> pictures = bean.addPic2VideoList == null ? new ArrayList<>() : bean.addPic2VideoList;
        for (int i = 0; i < pictures.size(); i++) {
            FFAddPic2VideoBean picture = pictures.get(i);
            command.add("-i");
            command.add(picture.inputPicFile);
            filter.append(String.format(Locale.US, "[%s][%d:v]overlay=%d:%d:enable='between(t,%s,%s)'[v%d];",
                    last, i + 1, picture.x, picture.y, number(picture.start), number(picture.end), i + 1));
            last = "v" + (i + 1);
        }
        if (bean.scaleWidth > 0) {
            filter.append(String.format(Locale.US, "[%s]scale=%d:-2[out]", last, bean.scaleWidth / 2 * 2));
        } else {
            filter.append(String.format(Locale.US, "[%s]null[out]", last));
        }
        command.add("-filter_complex");
        command.add(filter.toString());
        command.add("-map");
        command.add("[out]");
        command.add("-map");
        command.add("0:a?");
        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
        command.add("-pix_fmt");
        command.add("yuv420p");
        command.add("-c:a");
        command.add("aac");
        command.add(output.getAbsolutePath());
        return command;
    }

    private static String number(double value) {
        return String.format(Locale.US, "%.3f", value);
    }
}
