// Stand-in for Google's User Messaging Platform form error (Google's Maven is not reachable here):
// a() is its code, b() its message. The stand-ins never fail, so none is made here.
package e2;

public class e_2 {
    private final int code;
    private final String message;

    e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
