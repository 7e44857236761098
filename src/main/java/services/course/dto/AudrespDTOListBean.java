/*
 * Holds one spoken answer item: its id, the text, the direction, the audio file and its type.
 */
package services.course.dto;

import java.io.Serializable;

/** One spoken answer item of a page; type 1: read aloud. */
public class AudrespDTOListBean implements Serializable {

    /**
     * A fixed id lets serialized objects stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private int oralId;
    private String readtext;
    private String direction;
    private String audiofile;
    /**
     * Only the value 1 is named in the class comment; any other value is stored and returned
     * unchanged.
     */
    private int type;

    public int getOralId() {
        return oralId;
    }

    public void setOralId(int oralId) {
        this.oralId = oralId;
    }

    public String getReadtext() {
        return readtext;
    }

    public void setReadtext(String readtext) {
        this.readtext = readtext;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getAudiofile() {
        return audiofile;
    }

    public void setAudiofile(String audiofile) {
        this.audiofile = audiofile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
