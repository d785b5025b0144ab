// Stand-in for Google's User Messaging Platform entry point (Google's Maven is not reachable here):
// a(ctx) gives the consent information; b(activity, listener) has no form to show and answers
// with no error.
package e2;

import android.app.Activity;
import android.content.Context;

public class f_2 {
    public interface a_3 {
        void a(e_2 error);
    }

    public static c_2 a(Context context) {
        return new c_2();
    }

    public static void b(Activity activity, a_3 listener) {
        listener.a(null);
    }
}
