/*
 * Holds the id, title and audio location of one text on a course page.
 */
package services.course.dto;

import java.io.Serializable;

/** A text with its audio in a course page. */
public class AudioTextDTO implements Serializable {

    /**
     * A fixed id lets serialized objects stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private int textid;
    /**
     * Kept as the string it was given; nothing here checks or resolves it.
     */
    private String audioLocation;
    private String textTitle;

    public int getTextid() {
        return textid;
    }

    public void setTextid(int textid) {
        this.textid = textid;
    }

    public String getAudioLocation() {
        return audioLocation;
    }

    public void setAudioLocation(String audioLocation) {
        this.audioLocation = audioLocation;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

}
