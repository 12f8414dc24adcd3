/*
 * Reads an M3U playlist line by line and turns each info line that carries a tvg-logo attribute,
 * together with the URL line after it, into a Channel. Header lines are skipped, and entries whose
 * lines contain "*" or "==" are skipped two lines at a time.
 */
package eu.pelrovan.utils;

import android.util.Log;

import eu.pelrovan.objects.Channel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Parser {

    public ArrayList<Channel> parse(InputStream is) {
        ArrayList<Channel> listArray = new ArrayList<Channel>();

        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(is,"UTF-8"));
            String line = in.readLine();
            Integer i=0;

            while(line != null) {
                if (line.startsWith("#EXTM3U")) {
                    line = in.readLine();
                }
                if (line != null && line.contains("*")) {
                    line = in.readLine();
                    line = in.readLine();
                }
                if (line != null && line.contains("==")) {
                    line = in.readLine();
                    line = in.readLine();
                }

                if (line == null) {
                    break;
                }

                Log.d("Line",line);

                if (!line.startsWith("http") && line.contains(" tvg-logo")) {
                    // "tvg-name=" is nine characters, so +10 also skips the opening quote and -1
                    // drops the closing one. For tvg-name="UK: News [HD]", the later cuts give
                    // "UK: News " and then " News ", keeping both spaces.
                    String ChannelName = line.substring(line.lastIndexOf("tvg-name=") + 10, line.indexOf(" tvg-logo") - 1);

                    if (ChannelName.contains("|")) {
                        ChannelName = ChannelName.substring(ChannelName.indexOf("|") + 1);
                    }

                    if (ChannelName.contains("[")) {
                        ChannelName = ChannelName.substring(0, ChannelName.indexOf("["));
                    }

                    if (ChannelName.contains(":")) {
                        ChannelName = ChannelName.substring(ChannelName.indexOf(":") + 1);
                    }

                    String ChannelIcon = line.substring(line.lastIndexOf("tvg-logo=") + 10, line.indexOf(" group-title") - 1);

                    // "group-title=" is twelve characters, so +13 also skips its quote; for
                    // group-title="Sport",Sport One the text is then cut at the next quote, which
                    // gives Sport.
                    String ChannelGroup = line.substring(line.lastIndexOf("group-title=") + 13);

                    if (ChannelGroup.contains("\"")) {
                        ChannelGroup = ChannelGroup.substring(0, ChannelGroup.indexOf("\""));
                    }

                    line = in.readLine();

                    String ChannelLink="";

                    if (line != null && line.startsWith("http")) {
                        ChannelLink = line;
                    }

                    Log.d("Got",i+i+ChannelName+ChannelLink+ChannelIcon);

                    listArray.add(new Channel(Long.valueOf(i),i+1,ChannelLink,ChannelName,ChannelIcon,ChannelGroup));
                }
                // The counter advances on every loop pass rather than per channel, so IDs and
                // ranks follow line position and have gaps, and each rank is always its ID plus
                // one.
                i++;
                line = in.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return listArray;
    }
}
