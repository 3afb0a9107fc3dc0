package com.syriren.entity;

/**
 * The latest app version, the lowest version still allowed, the change notes and the download address.
 */
public class VersionEntity {
    private String version;
    private String versionMin;
    private String content;
    private String downloadURL;

    public String getVersion() {
        return version;
    }

    public String getVersionMin() {
        return versionMin;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
