// Stand-in for the Tencent Location SDK's core settings: the size limit of its log files (bytes).
package locationcore;

public final class LogConfig {

    public static int totalLogFilesMaxSize = 10485760;

    private LogConfig() {
    }
}
