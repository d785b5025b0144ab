// Stand-in for Google's User Messaging Platform request parameters (Google's Maven is not reachable
// here): new d_2.a_2().b(debugSettings).a(). The stand-in's update needs none, so it keeps nothing.
package e2;

public class d_2 {
    private d_2() {
    }

    public static class a_2 {
        public a_2 b(e2.a_2 debugSettings) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
