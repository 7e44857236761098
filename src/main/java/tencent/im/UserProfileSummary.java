/*
 * Extends ProfileSummary with sex and role, both as int codes.
 */
package tencent.im;

public interface UserProfileSummary extends ProfileSummary {
    int getUserSex();

    int getRole();
}
