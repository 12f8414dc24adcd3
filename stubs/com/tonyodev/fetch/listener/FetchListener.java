/*
 * Stand-in for the Fetch download manager's listener (com.tonyodev.fetch.listener).
 */
package com.tonyodev.fetch.listener;

public interface FetchListener {
    void onUpdate(long id, int status, int progress, long downloadedBytes, long fileSize, int error);
}
