package com.selvizo.yibei.bean;

/**
 * The splash's record as JSON.toJSONString gives a fetched AVObject:
 * {"className": ..., "serverData": {"isshow": ..., "url": ..., "time": ...}}. openFlag and url
 * are the fields of the older activity server's answer.
 */
public class NewLeanBean {

    private ServerData serverData;
    private boolean openFlag;
    private String url;

    public ServerData getServerData() {
        return serverData;
    }

    public boolean getOpenFlag() {
        return openFlag;
    }

    public String getUrl() {
        return url;
    }

    public static class ServerData {
        private int isshow;
        private String url;
        private String time;

        public int getIsshow() {
            return isshow;
        }

        public String getUrl() {
            return url;
        }

        public String getTime() {
            return time;
        }
    }
}
