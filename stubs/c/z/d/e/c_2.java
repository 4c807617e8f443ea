// Stand-in for the reverse-command builder (obfuscated outside code, names kept): the ffmpeg
// arguments, without the program name, that write `in` played backwards to `out`.
package c.z.d.e;

public class c_2 {
    public static String[] a(String in, String out) {
        return new String[]{"-y", "-i", in, "-vf", "reverse", "-af", "areverse", out};
    }
}
