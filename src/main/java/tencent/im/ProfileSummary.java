/*
 * Profile display data, with the avatar as a URL or a resource, plus a click action run from an
 * Activity.
 */
package tencent.im;

import android.app.Activity;

public interface ProfileSummary {
    String getAvatarUrl();

    int getAvatarRes();

    String getName();

    String getDescription();

    String getIdentify();

    int getUserId();

    void onClick(Activity activity);
}
