// Stand-in for the reverse-command builder (unknown outside code): the ffmpeg arguments, without
// the program name, that write `in` played backwards to `out`.
package standin.ffmpeg;

public class ReverseCommand {
    public static String[] build(String in, String out) {
        return new String[]{"-y", "-i", in, "-vf", "reverse", "-af", "areverse", out};
    }
}
