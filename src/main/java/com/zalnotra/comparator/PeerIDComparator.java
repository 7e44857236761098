package com.zalnotra.comparator;

import com.zalnotra.ui.holder.VideoItemToMany;

import java.util.Comparator;

/**
 * Orders video cells by peer id, ascending when isUp, else descending; a missing id sorts first.
 */
public class PeerIDComparator implements Comparator<VideoItemToMany> {

    private boolean isUp = true;

    public void setisUp(boolean isUp) {
        this.isUp = isUp;
    }

    @Override
    public int compare(VideoItemToMany a, VideoItemToMany b) {
        String idA = a.peerid == null ? "" : a.peerid;
        String idB = b.peerid == null ? "" : b.peerid;
        int result = idA.compareTo(idB);
        return isUp ? result : -result;
    }
}
