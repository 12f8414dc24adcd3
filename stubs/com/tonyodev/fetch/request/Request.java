/*
 * Stand-in for the Fetch download manager's request (com.tonyodev.fetch.request): a URL and the
 * file that its download is written to.
 */
package com.tonyodev.fetch.request;

import java.io.File;

public final class Request {

    private final String url;
    private final String filePath;

    public Request(String url, String dirPath, String fileName) {
        this.url = url;
        this.filePath = new File(dirPath, fileName).getAbsolutePath();
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }
}
