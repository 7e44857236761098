/*
 * Mutable holder pairing a chapter id with percentage, score and study time values.
 */
package cn.ralrobex.mooc.entity;

public class TextBookChapterStudyInfo {

    public int chapterId;
    public float percentage;
    public int score;
    public int studyTime;
}
