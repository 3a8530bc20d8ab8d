// Stand-in for Google Mobile Ads' internal client singleton (SDK not available); its flag reader c
// answers each flag's default value.
package j5;

public class uo {
    public static final uo d = new uo();

    public final FlagReader c = new FlagReader();

    public static class FlagReader {
        public <T> T a(is<T> flag) {
            return flag.a;
        }
    }
}
