// Stand-in for the code protector's runtime. The shipped library, which holds the bodies of
// RunnerActivity's native methods, cannot be had; entrypoint.c beside this file only binds them so
// that the host can run the activity. The library's path is the system property protector.library.
package np.dcc.protect;

public class EntryPoint {

    static {
        System.load(System.getProperty("protector.library"));
    }

    public static native void stub(int index);
}
