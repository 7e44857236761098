/*
 * Looks up profile summaries by identify string; getUserProfileSummary returns the user-specific
 * subtype.
 */
package tencent.im;

public interface ProfileInterface {
    UserProfileSummary getUserProfileSummary(String identify);

    ProfileSummary getProfileSummary(String identify);
}
