package unnamed;

/**
 * The app version and account values that {@link ApiClient} posts to the server.
 */
public class VersionEntity {
    public int versionCode;
    public String versionName;
    public String channel;
    public String accountId;
    public String sdkVersion;
    public String packageName;
    public String appName;
}
