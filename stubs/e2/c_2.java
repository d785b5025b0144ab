// Stand-in for Google's User Messaging Platform consent information (Google's Maven is not
// reachable here): the update always succeeds; ads may be requested once it has.
package e2;

import android.app.Activity;

public class c_2 {
    public enum c_3 {
        REQUIRED,
        NOT_REQUIRED
    }

    public interface b_3 {
        void a();
    }

    public interface a_3 {
        void a(e_2 error);
    }

    private boolean updated;

    c_2() {
    }

    public void c(Activity activity, d_2 params, b_3 onUpdated, a_3 onFailed) {
        updated = true;
        onUpdated.a();
    }

    public boolean b() {
        return updated;
    }

    public c_3 a() {
        return c_3.NOT_REQUIRED;
    }
}
