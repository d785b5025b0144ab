// Stand-in for Google's User Messaging Platform debug settings (Google's Maven is not reachable
// here): new a_2.a_3(ctx).b(geography).a(). The stand-in has no geography rules, so it keeps nothing.
package e2;

import android.content.Context;

public class a_2 {
    private a_2() {
    }

    public static class a_3 {
        public a_3(Context context) {
        }

        public a_3 b(int geography) {
            return this;
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
