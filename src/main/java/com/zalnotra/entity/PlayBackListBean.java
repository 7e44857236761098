package com.zalnotra.entity;

import java.util.List;

/**
 * The recordings of a room, as the playback list shows them.
 */
public class PlayBackListBean {

    private List<RecordlistBean> recordlist;

    public List<RecordlistBean> getRecordlist() {
        return recordlist;
    }

    public static class RecordlistBean {
        private String recordtitle;
        private String recordpath;

        public String getRecordtitle() {
            return recordtitle;
        }

        public String getRecordpath() {
            return recordpath;
        }
    }
}
