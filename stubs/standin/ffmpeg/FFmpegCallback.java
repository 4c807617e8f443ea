// Stand-in for the ffmpeg runner's callback (unknown outside code): what the runner reports.
package standin.ffmpeg;

public interface FFmpegCallback {
    void onFailure(String log);

    void onSuccess(String output);

    void onProgress(Integer progress);

    void onStart();
}
