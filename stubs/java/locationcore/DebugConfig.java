// Stand-in for the Tencent Location SDK's core settings (package locationcore), which no served package runs
// under Robolectric: debug switches set through TencentLocationManagerOptions.
package locationcore;

public final class DebugConfig {

    public static boolean debuggable;
    public static boolean rtkLogEnabled;

    private DebugConfig() {
    }
}
