/*
 * A mutable holder filled field by field with no checks: every field starts as null, so callers
 * reading the package name or the credentials must expect null.
 */
package app.location;

/**
 * The reporting app: its package and version, and the client credentials sent with requests.
 */
public class AppInfo {
    private String packageName;
    private String versionName;
    private String clientId;
    private String clientKey;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Write-only here, as the class has no getter for the version.
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientKey() {
        return clientKey;
    }
}
