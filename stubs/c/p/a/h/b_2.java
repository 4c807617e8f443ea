// Stand-in for the ffmpeg runner's callback (obfuscated outside code, names kept):
// a = failure (log), d = success (output), b = progress, c = start.
package c.p.a.h;

public interface b_2 {
    void a(String s);

    void d(String s);

    void b(Integer integer);

    void c();
}
